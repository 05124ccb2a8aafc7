/*
 * Empties the app's task by starting an activity with CLEAR_TASK and NEW_TASK that finishes itself
 * at once, so every earlier activity in the task is gone. restartApp adds an extra that makes it
 * open SplashActivity before finishing. The activity sets no content view.
 */
package velrerex.consumer.fragment.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import velrerex.consumer.splash.SplashActivity

class ForceCloseActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_RESTART = "restart"

        fun closeApp(context: Context) {
            context.startActivity(
                Intent(context, ForceCloseActivity::class.java).apply {
                    // CLEAR_TASK takes effect only together with NEW_TASK, which also lets a
                    // non-activity context start it.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }

        fun restartApp(context: Context) {
            context.startActivity(
                Intent(context, ForceCloseActivity::class.java).apply {
                    putExtra(EXTRA_RESTART, true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only restartApp sets this extra; closeApp leaves nothing running in the task.
        if (intent.getBooleanExtra(EXTRA_RESTART, false)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }

        // Finishing after the optional start leaves the splash screen as the only activity.
        finish()
    }
}
