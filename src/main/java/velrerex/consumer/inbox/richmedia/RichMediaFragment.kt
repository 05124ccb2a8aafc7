/*
 * Renders a push's web page in a WebView. newInstance stores the EventPushInfo in the arguments,
 * and onViewCreated configures the WebView and then calls presenter.init, which answers through
 * loadUrl. The settings are applied before init because loading starts inside that call.
 */
package velrerex.consumer.inbox.richmedia

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.inbox.info.EventPushInfo

class RichMediaFragment : BaseFragment<RichMediaPresenter>(), RichMediaPresenter.View {

    companion object {
        fun newInstance(info: EventPushInfo): RichMediaFragment {
            return RichMediaFragment().apply {
                // The key "info" is written as a literal here and is independent of the
                // activities' EXTRA_INFO constant.
                arguments = Bundle().apply { putParcelable("info", info) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rich_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.setInitialScale(100)
        presenter.init()
    }

    override fun loadUrl(url: String) {
        // requireView throws IllegalStateException if this runs before the view exists or after it
        // is destroyed.
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }

}
