/*
 * Opens a screen that shows a two-level specification map, where each outer key is a group and
 * each inner key maps to a list of values. `start` turns the map into JSON and puts it in the
 * intent together with a multiline flag. `initFragment` passes both extras to `SpecsTabFragment`.
 * `onCreate` reads the same flag to choose the title.
 */
package velrerex.consumer.cardetails.specs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.internal.LinkedTreeMap
import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.util.toJson

class SpecsActivity : BasicCloseActivity<Fragment>() {
    
    companion object {
        const val EXTRA_DATA = "data"
        const val EXTRA_MULTILINE = "multiline"

        fun start(context: Context, isMultiline: Boolean, dataMap: Map<String, Map<String, List<String>>>) {
            with(Intent(context, SpecsActivity::class.java)) {
                // Any map that is not a `LinkedTreeMap` throws `IllegalStateException` here, so no
                // activity is launched.
                if (dataMap !is LinkedTreeMap<*, *>) error("map must be an instance of LinkedTreeMap")

                putExtra(EXTRA_DATA, dataMap.toJson())
                putExtra(EXTRA_MULTILINE, isMultiline)

                context.startActivity(this)
            }
        }
    }

    /**
     * If the extras are missing, the flag becomes false and the data becomes "{}", which gives a
     * tab fragment with no pages.
     */
    override fun initFragment(): Fragment = SpecsTabFragment.newInstance(intent.getBooleanExtra(EXTRA_MULTILINE, false), intent.getStringExtra(EXTRA_DATA) ?: "{}")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title follows the same flag as the row layout, so multiline screens get the
        // equipment label.
        setTitle(if(intent.getBooleanExtra(EXTRA_MULTILINE, false)) R.string.details_label_equipments else R.string.details_label_specification)
    }
}
