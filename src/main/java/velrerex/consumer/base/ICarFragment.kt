/*
 * Base fragment that watches layout changes of its view to report whether the soft keyboard is
 * shown, and tracks whether that view has been destroyed. The layout listener is attached in
 * onViewCreated and removed in onDestroyView.
 */
package velrerex.consumer.base

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * Base screen class.
 */

abstract class ICarFragment : Fragment(), ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var myView: View

    protected var isViewDestroyed: Boolean = false
        private set

    protected val iActivity: ICarActivity?
        get() = activity as? ICarActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myView = view
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        isViewDestroyed = false
    }

    override fun onDestroyView() {
        isViewDestroyed = true
        myView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    override fun onGlobalLayout() {
        val r = Rect()
        myView.getWindowVisibleDisplayFrame(r)
        val screenHeight = myView.rootView.height

        // This is the height of the screen below the visible frame. More than 15% of the root
        // height counts as open: for example, 400 of 2000 px is 20%, so visible is true.
        val keypadHeight = screenHeight - r.bottom
        myView.post { onKeyboardVisible(keypadHeight > screenHeight * 0.15) }
    }

    protected open fun onKeyboardVisible(visible: Boolean) {

    }

}
