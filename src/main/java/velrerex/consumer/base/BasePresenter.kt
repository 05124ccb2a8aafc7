package velrerex.consumer.base

import velrerex.consumer.analytics.AnalyticsMetrics
import velrerex.consumer.analytics.NewsMetrics

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base class for all presenter.
 *
 * To build your own presenter, do the following
 *
 * 1. create your own presenter class by extending this class
 * 2. pass your view class to how this class is generalized
 */
abstract class BasePresenter<T : BasePresenter.View>(view: T?) {

    interface View {

        fun loadString(stringResId: Int, vararg formatArgs: Any): String

        fun loadStringArray(arrayResId: Int): Array<String>

        fun loadQuantityString(pluralsResId: Int, quantity: Int, vararg formatArgs: Any): String

        /**
         * A titleResId of 0 is still passed to loadString, so the view must accept it.
         */
        fun showMessageDialog(
                msgResId: Int,
                titleResId: Int = 0,
                callback: () -> Unit = {}
        ) { showMessageDialog(loadString(msgResId), loadString(titleResId), callback) }

        fun showMessageDialog(
                msg: String,
                title: String = "",
                callback: () -> Unit = {}
        )

        fun showLoading(show: Boolean)

        fun exit()

        fun isNetworkAvailable(): Boolean

        fun showNoConnectionDialog()

        fun launchBrowser(url: String)

        fun sendScreenEvent(screen: String, metrics: AnalyticsMetrics? = null)

        fun sendEvent(screen: String?, action: String, category: String, metrics: AnalyticsMetrics? = null, label: String? = null)

        fun sendNewsEvent(screen: String?, action: String, label: String, category: String, metrics: NewsMetrics)

        fun trackAction(act: String, sn: String, si: String = "", sl: String = "", dataMap: Map<String, String> = mapOf())

        fun trackScreen(screenId: String)
    }

    /**
     * Expose view as safe.
     */
    var view: T? = view

    /**
     * Property form of [View.isNetworkAvailable], as the presenters read it from their view.
     */
    protected val View.isNetworkAvailable: Boolean
        get() = isNetworkAvailable()

    /**
     * Accessor form of [view], for the presenters that call it so.
     */
    @JvmName("viewOrNull")
    fun getView(): T? = view

    /**
     * Holder of all added disposables.
     * This will be lazily created once there is an disposable that is added.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * To be called to set up the subscriptions.
     */
    abstract fun init()

    /**
     * To be called after view is started into foreground.
     */
    open fun onViewStarted() { }

    /**
     * To be called upon view resume.
     */
    open fun onViewResumed() { }

    /**
     * To be called upon view pause.
     */
    open fun onViewPaused() { }

    /**
     * To be called before view is stopped from being foregrounded.
     */
    open fun onViewStopped() { }

    /**
     * To be called when keyboard visibility changed.
     */
    open fun onKeyboardVisible(visible: Boolean) { }

    /**
     * To be called before view is destroyed.
     */
    open fun onViewDestroyed() {
        // Disposed first so no subscription reaches the view after it is released; clear keeps the
        // holder usable for later additions.
        clearDisposables()
        view = null
    }

    /**
     * Add the disposable subscription.
     */
    fun addDisposable(d: Disposable): Disposable {
        // Created on first use, so presenters that never subscribe allocate no holder.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // Added to a cleared holder, the disposable stays live until the next clear.
        disposables?.add(d)
        return d
    }

    /**
     * Clear all previously added disposables.
     */
    fun clearDisposables() {
        // Does nothing when no disposable was ever added.
        disposables?.clear()
    }

    /**
     * Runs [onAvailable] on the view when the network is available, else [onUnavailable]; either
     * one shows what it needs itself. Does nothing when the view is gone.
     */
    fun performIfNetworkAvailable(onAvailable: T.() -> Unit, onUnavailable: T.() -> Unit) {
        view?.run { if (isNetworkAvailable()) onAvailable() else onUnavailable() }
    }

    /**
     * Runs [onOnline] when the network is available, else runs [onOffline] and shows the no connection dialog.
     * Does nothing when the view is gone.
     */
    fun T?.onNetwork(onOffline: (T) -> Unit = {}, onOnline: (T) -> Unit) {
        // A null view, such as after onViewDestroyed, skips both callbacks and the dialog.
        if (this != null) {
            if (isNetworkAvailable()) {
                onOnline(this)
            } else {
                // onOffline runs before the no connection dialog is shown.
                onOffline(this)
                showNoConnectionDialog()
            }
        }
    }
}
