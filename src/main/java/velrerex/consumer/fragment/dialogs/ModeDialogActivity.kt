/*
 * Shows a blocking, non-cancelable alert for maintenance or a forced update, hosted in its own
 * activity so it can appear over any screen. start passes the kind and message as extras. onCreate
 * builds the dialog, and dismissing the dialog finishes the activity. A static flag set in
 * onCreate and cleared in onDestroy stops a second copy from showing while one is already up.
 */
package velrerex.consumer.fragment.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import velrerex.consumer.R
import velrerex.consumer.data.auth.info.ProfileMode
import velrerex.consumer.injection.injector
import velrerex.consumer.main.MainActivity
import velrerex.utilities.launchPlayStore
import velrerex.utilities.onDismiss

class ModeDialogActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_MSG = "msg"
        /**
         * Shared by all instances in the process and held only in memory.
         */
        private var isRunning = false

        const val TYPE_MAINTENANCE = 101
        const val TYPE_FORCE_UPDATE = 102
        fun start(context: Context, type: Int, msg: String = "") {
            context.startActivity(
                Intent(context, ModeDialogActivity::class.java).apply {
                    putExtra(EXTRA_TYPE, type)
                    putExtra(EXTRA_MSG, msg)
                    // REORDER_TO_FRONT brings an existing instance of this activity forward
                    // instead of stacking another one.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, 0)

        // A second launch while a dialog is showing finishes at once without showing anything.
        if (isRunning) {
            finish()
            return
        }
        isRunning = true

        // A missing type means maintenance; any other value, such as 999, takes the update branch.
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_MAINTENANCE)

        val builder = AlertDialog.Builder(this)
        if (type == TYPE_MAINTENANCE) {
            builder.setTitle(R.string.common_label_maintenance)
            builder.setMessage(intent.getStringExtra(EXTRA_MSG))
            // Closing the maintenance dialog switches the profile to buyer before reopening the
            // main screen.
            builder.setPositiveButton(R.string.common_label_close) { dialog, which ->
                injector.appPref().profileMode = ProfileMode.BUYER
                MainActivity.start(builder.context, true)
            }
        } else {
            builder.setTitle(R.string.update_msg_update_title)
            builder.setMessage(R.string.update_msg_update_msg)
            builder.setPositiveButton(R.string.update_label_update) { dialog, which ->
                launchPlayStore(this@ModeDialogActivity, packageName)
                // Both update choices close the task, so the app cannot go on without updating.
                ForceCloseActivity.closeApp(builder.context)
            }
            builder.setNegativeButton(R.string.common_label_cancel) { dialog, which ->
                ForceCloseActivity.closeApp(builder.context)
            }
        }

        // Finishes the activity whichever button dismissed the dialog.
        builder.onDismiss {
            finish()
        }

        builder.setCancelable(false)
        builder.show()
    }

    override fun onDestroy() {
        // Cleared before super so that the next launch can show its dialog.
        isRunning = false
        super.onDestroy()
    }
}
