/*
 * Hosts the save-search form screen. getIntent packs a SaveSearchForm and a preview flag into the
 * intent, and initFragment reads both back to build the fragment. The SavedSearchInfo overload
 * converts an existing saved search and always turns preview on.
 */
package velrerex.consumer.search.save.form

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.data.search.info.SavedSearchInfo
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.asSaveSearchForm

class SaveSearchFormActivity: BasicCloseActivity<SaveSearchFormFragment>() {

    companion object {
        const val EXTRA_FORM = "save_form"
        const val EXTRA_PREVIEW = "preview"

        fun getIntent(context: Context, saveForm: SaveSearchForm, showPreview: Boolean = false): Intent {

            val intent = Intent(context, SaveSearchFormActivity::class.java)
            intent.putExtra(EXTRA_FORM, saveForm)
            intent.putExtra(EXTRA_PREVIEW, showPreview)
            return intent
        }

        fun getIntent(context: Context, info: SavedSearchInfo): Intent {
            return getIntent(context, info.asSaveSearchForm(), showPreview = true)
        }
    }

    override fun initFragment(): SaveSearchFormFragment {

        // The form extra is required: the !! throws if the activity is started without it, so
        // getIntent is the way to launch it.
        val form = intent.getParcelableExtra<SaveSearchForm>(EXTRA_FORM)!!
        val showPreview = intent.getBooleanExtra(EXTRA_PREVIEW, false)

        return  SaveSearchFormFragment.newInstance(form, showPreview)
    }

    /**
     * Back is handed to the fragment's close handler without calling super, so the activity closes
     * only if the fragment closes it.
     */
    override fun onBackPressed() {
        fragment.onCloseClick()
    }
}
