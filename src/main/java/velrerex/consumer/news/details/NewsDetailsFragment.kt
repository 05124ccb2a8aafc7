/*
 * Renders one news item: header, tag, author, gallery grid, HTML body in a WebView, related tags
 * and related news. Every tap is forwarded to NewsDetailsPresenter, which calls back through the
 * View methods here. onViewCreated wires all listeners and only then calls presenter.init(), so
 * the views are ready before the presenter fills them. The body loads as base64, and when the page
 * finishes, a script reports its content height so JSInterface can resize the WebView to fit. The
 * outer NestedScrollView then scrolls the whole page, and its listener reports read depth and
 * toggles the up button.
 */
package velrerex.consumer.news.details

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.material.appbar.AppBarLayout
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.CategoryTagInfo
import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.RelatedNewsItemInfo
import velrerex.consumer.data.news.info.TagInfo
import velrerex.consumer.gallery.PhotoGalleryActivity
import velrerex.consumer.gallery.PhotoGalleryInfo
import velrerex.consumer.news.author.NewsAuthorActivity
import velrerex.consumer.news.details.photo.NewsPhotoDetailsAdapter
import velrerex.consumer.news.details.video.VideoPlayerActivity
import velrerex.consumer.news.details.video.YoutubePlayerActivity
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.news.repository.VideoData
import velrerex.consumer.utility.common.launchShareIntent
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.launchInternalBrowser
import velrerex.consumer.utility.icar.prettyNewsTime
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import kotlinx.android.synthetic.main.fragment_news_details.*

private const val ANIM_TIME: Long = 500

class NewsDetailsFragment : BaseFragment<NewsDetailsPresenter>(), NewsDetailsPresenter.View {

    // Lets the page report its content height so the WebView can be sized to fit it
    private class JSInterface(private val constraintLayout: ConstraintLayout) {
        /**
         * Cloned from the layout on the first resize and reused afterwards, so later resizes build
         * on the same set.
         */
        private var constraintSet: ConstraintSet? = null

        /**
         * The page script calls this on a WebView background thread, so the constraint change is
         * posted to the layout's UI thread.
         */
        @JavascriptInterface
        fun resize(height: Float) {
            constraintLayout.post {
                var set = constraintSet
                if (set == null) {
                    set = ConstraintSet()
                    constraintSet = set
                    set.clone(constraintLayout)
                }
                val scale = constraintLayout.resources.displayMetrics.density
                // The page reports CSS pixels, so both the height and a 16-unit margin are scaled
                // by density. For a height of 800 at density 2, this gives 1632 px.
                val newHeight = (height * scale) + (16 * scale)
                constraintSet!!.constrainHeight(app.mobile.one2car.R.id.webView, newHeight.toInt())
                constraintSet!!.applyTo(constraintLayout)
            }
        }
    }

    companion object {
        fun newInstance(type: Int, newsId: Long, photoPos: Int, autoPlay: Boolean) : NewsDetailsFragment {
            val fragment = NewsDetailsFragment()

            val args = Bundle()
            // These keys are the same strings as the NewsDetailsActivity EXTRA_ constants.
            args.putInt("type", type)
            args.putLong("news_id", newsId)
            args.putInt("init_photo", photoPos)
            args.putBoolean("auto_play", autoPlay)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Set by scrollToTop so the scroll listener expands the app bar once the scroll nears the top;
     * it is then cleared.
     */
    private var autoScrollToTop = false
    /**
     * Highest depth threshold already reported, from 0 up to 90. It only grows, so each level
     * fires at most once per fragment.
     */
    private var scrollDepth: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            // Scroll depth analytics, each threshold reported once
            val contentHeight = webView.measuredHeight.toDouble()
            // The checks run from deepest down in one else-if chain, so a single scroll event
            // reports at most one level. Jumping from 0 to 950 of a 1000 px body reports only
            // "100" and sets depth to 90. After that, every lower check fails because the depth is
            // no longer below its threshold.
            if (scrollY > 0.9 * contentHeight && scrollDepth < 90) {
                scrollDepth = 90
                presenter.sendAnalyticsOnScroll("100")
            } else if (scrollY > 0.75 * contentHeight && scrollDepth < 75) {
                scrollDepth = 75
                presenter.sendAnalyticsOnScroll("75")
            } else if (scrollY > 0.5 * contentHeight && scrollDepth < 50) {
                scrollDepth = 50
                presenter.sendAnalyticsOnScroll("50")
            } else if (scrollY > 0.25 * contentHeight && scrollDepth < 25) {
                scrollDepth = 25
                presenter.sendAnalyticsOnScroll("25")
            } else if (scrollY > 0.1 * contentHeight && scrollDepth < 10) {
                scrollDepth = 10
                presenter.sendAnalyticsOnScroll("Baseline")
            }
            // The up button appears once the user has scrolled more than one viewport height.
            val triggerHeight = v.measuredHeight
            upButton.visibility = (scrollY > triggerHeight).toVisibility()

            // The programmatic scroll counts as arrived once it is within 100 px of the top.
            if (autoScrollToTop && scrollY < 100) {
                appBarLayout.setExpanded(true, true)
                autoScrollToTop = false
            }
        }

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.inflateMenu(R.menu.fragment_news_details)
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_font_size -> {
                    presenter.onFontSizeClick()
                    true
                }
                R.id.action_share -> {
                    presenter.onShareNewsClick()
                    true
                }
                else -> false
            }
        }

        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var isShow = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 down to minus totalScrollRange, so barHeight reaches
                // 0 only when the bar is fully collapsed. For example, a range of 300 and an
                // offset of -300 give 0.
                val barHeight = appBarLayout.totalScrollRange + verticalOffset
                if (barHeight <= 0) {
                    val titleHtml = title
                    toolbar?.title = Html.fromHtml(titleHtml)
                    isShow = true
                } else if (isShow) {
                    toolbar?.title = " "
                    isShow = false
                }
            }
        })

        activity?.let { activity ->
            var actionBarHeight = 0
            val tv = TypedValue()
            if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            }
            (fontBar.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0, actionBarHeight, 0, 0)
            (overlay.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0, actionBarHeight + activity.toPxInt(50f), 0, 0)
        }

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                // Report the rendered content height back through the JS interface
                webView?.loadUrl("javascript:App.resize(document.getElementById(\"content\").offsetHeight)")
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only URLs starting with http open in the internal browser; any other URL stays
                // with the WebView.
                val targetUrl = url?.takeIf { it.startsWith("http") }
                if (targetUrl != null) {
                    context?.launchInternalBrowser(targetUrl)
                    return true
                }
                return false
            }
        }
        // The name "App" must match the object the onPageFinished script calls.
        webView.addJavascriptInterface(JSInterface(constraintLayout), "App")
        overlay.setOnClickListener { presenter.onOverlayClick() }
        font_smaller.setOnClickListener { presenter.onSmallerFontClick() }
        font_bigger.setOnClickListener { presenter.onBiggerFontClick() }
        upButton.setOnClickListener { presenter.onUpButtonClick() }
        playVideoIcon.setOnClickListener { presenter.onVideoClick() }
        authorClick.setOnClickListener { presenter.onAuthorClick() }

        // Called last so that every listener is in place before the presenter starts pushing data.
        presenter.init()
    }

    override fun loadScreenWidth(): Int {
        val displayMetrics = resources.displayMetrics
        // Returns the width in density-independent units; for example, 1080 px at density 3 gives
        // 360.
        return (displayMetrics.widthPixels / displayMetrics.density).toInt()
    }

    override fun setFontSize(fontSize: Int, baseSize: Int) {
        // textZoom is a percentage, so a fontSize of 18 on a base of 16 gives 112. The reload
        // re-renders the page and re-measures its height.
        webView.settings.textZoom = (fontSize.toFloat() / baseSize * 100).toInt()
        webView.reload()
    }

    override fun showFontBar(show: Boolean) {
        // The overlay below the bar takes the taps outside it, which close the bar again; both
        // fade in or out over ANIM_TIME and are gone once hidden.
        listOf(fontBar, overlay).forEach { v ->
            v.animate().cancel()
            if (show) {
                v.visibility = View.VISIBLE
                v.alpha = 0f
                v.animate().alpha(1f).setDuration(ANIM_TIME).start()
            } else {
                v.animate().alpha(0f).setDuration(ANIM_TIME).withEndAction { v.visibility = View.GONE }.start()
            }
        }
    }

    override fun scrollToTop() {
        autoScrollToTop = true
        // fullScroll reaches the top of the scroll view only; the app bar is expanded later by the
        // scroll listener.
        scrollView.fullScroll(View.FOCUS_UP)
    }

    override fun showNewsErrorDialog() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.news_msg_no_news_error_title)
            builder.setMessage(R.string.news_msg_no_news_error_msg)
            builder.setPositiveButton(velrerex.utilities.R.string.util_label_ok) { _, _ ->
                presenter.onNewsErrorClick()
            }
            builder.setCancelable(true)
            builder.show()
        }
    }

    override fun showMainTag(show: Boolean) {
        tagTextView.visibility = show.toVisibility()
    }

    override fun setMainTag(mainTag: CategoryTagInfo) {
        tagTextView.text = mainTag.name
        // The tag background is cast to GradientDrawable so it can be recoloured. A blank bgColor
        // falls back to the primary color; any other value goes through Color.parseColor.
        val bg = tagTextView.background as GradientDrawable
        if (mainTag.bgColor.isNotBlank()) {
            bg.setColor(Color.parseColor(mainTag.bgColor))
        } else {
            val res = ResourcesCompat.getColor(resources, R.color.primary, null)
            bg.setColor(res)
        }
    }

    override fun setMainTag(tagResId: Int, colorResId: Int) {
        tagTextView.setText(tagResId)
        val bg = tagTextView.background as GradientDrawable
        val res = ResourcesCompat.getColor(resources, colorResId, null)
        bg.setColor(res)
    }

    override fun setPhotoCount(photoCount: Int) {
        photoCountTextView.text = getString(R.string.news_label_format_count_photos, photoCount)
    }

    override fun showGalleryGrid(show: Boolean) {
        galleryRecyclerView.visibility = show.toVisibility()
    }

    override fun setGalleryGrid(photoList: List<String>) {
        galleryRecyclerView.let { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            // Shows four columns. A tap passes only the position, and the presenter maps it to its
            // own photo list.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.adapter = NewsPhotoDetailsAdapter(photoList) { position, _ ->
                presenter.onGalleryItemClick(position)
            }
        }
    }

    override fun showBodyContent(show: Boolean) {
        webView.visibility = show.toVisibility()
    }

    override fun setBodyContent(bodyContent: String) {
        // Kotlin's toByteArray uses UTF-8, and loadData with "base64" decodes it, so the HTML
        // needs no escaping.
        val data = Base64.encodeToString(bodyContent.toByteArray(), Base64.NO_PADDING)
        webView.loadData(data, "text/html", "base64")
    }

    override fun showPhotoCount(show: Boolean) {
        photoCountTextView.visibility = show.toVisibility()
    }

    override fun showPlayVideo(show: Boolean) {
        playVideoIcon.visibility = show.toVisibility()
    }

    /**
     * Stored so the collapsed toolbar can show the same title in onOffsetChanged.
     */
    private var title: String = ""
    override fun setTitle(title: String) {
        this.title = title
        titleTextView.text = Html.fromHtml(title)
    }

    override fun showRelatedTags(show: Boolean) {
        tagsLabel.visibility = show.toVisibility()
        tagsRecyclerView.visibility = show.toVisibility()
    }

    override fun setRelatedTags(relatedTagList: List<TagInfo>) {
        tagsRecyclerView.let { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = ChipsLayoutManager
                    .newBuilder(recyclerView.context)
                    .setScrollingEnabled(false)
                    .build()
            // Tag taps are ignored.
            recyclerView.adapter = NewsRelatedTagsAdapter(relatedTagList) { _, _ -> }
        }
    }

    override fun setCreatedTime(timeInMillis: Long) {
        timestampTextView.text =
                context?.prettyNewsTime(timeInMillis, true)
    }

    override fun showContent(show: Boolean) {
        contentLayout.let { contentLayout ->
            contentLayout.visibility = show.toVisibility()
            // Showing fades in over 500 ms, while hiding takes effect at once.
            if (show) {
                contentLayout.alpha = 0f
                contentLayout.animate().alpha(1.0f).setDuration(500L).start()
            }
        }
    }

    override fun showRelatedNews(show: Boolean) {
        relatedLayout.visibility = show.toVisibility()
    }

    override fun setRelatedNews(relatedNewsList: List<RelatedNewsItemInfo>) {
        relatedNewsRecyclerView.let { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val adapter = NewsAdapter(
                1,
                relatedNewsList,
                object : NewsAdapter.Callback {
                    override fun onNewsClick(newsInfo: NewsItemInfo) {
                        // The cast relies on the list passed to setRelatedNews, which holds
                        // RelatedNewsItemInfo items.
                        presenter.onRelatedNewsClick(newsInfo as RelatedNewsItemInfo)
                    }
                },
                false
            )
            recyclerView.adapter = adapter
        }
    }

    override fun showAuthor(show: Boolean) {
        authorLayout.visibility = show.toVisibility()
    }

    override fun setAuthor(editor: EditorInfo) {
        // A blank URL shows the default avatar without loading, and a failed load falls back to
        // the same image.
        val showImage = editor.imageUrl.isNotBlank()
        authorImageView.let {
            if (showImage) {
                it.loadImage(editor.imageUrl, this) {
                    error(R.drawable.img_avatar_default)
                }
            } else {
                it.setImageResCompat(R.drawable.img_avatar_default)
            }
        }
        authorTextView.text = editor.name
        authorDescTextView.text = editor.desc
        authorTitleTextView.let {
            it.text = editor.name
            it.visibility = View.VISIBLE
        }
        titleDivider.visibility = View.VISIBLE
    }

    override fun openAuthorProfile(author: EditorInfo) {
        context?.let {
            NewsAuthorActivity.start(it, author)
        }
    }

    override fun setMainPhoto(photoUrl: String) {
        mainImageView.let {
            it.setImageResCompat(R.drawable.img_news_placeholder)
            it.loadImage(photoUrl, this)
        }
    }

    override fun showGalleryPage(photoUrlList: List<String>, position: Int, withDelay: Boolean) {
        val galleryInfo = PhotoGalleryInfo(photoUrlList, position)
        if (withDelay) {
            // Posted on titleTextView, so the delay runs on the UI thread. The context is read
            // only when it fires and the launch is skipped if it is gone.
            titleTextView.postDelayed(
                {
                    context?.let {
                        PhotoGalleryActivity.start(it, galleryInfo)
                    }
                }, 500L
            )
        } else {
            context?.let {
                PhotoGalleryActivity.start(it, galleryInfo)
            }
        }
    }

    override fun playVideo(videoData: VideoData) {
        context?.let {
            // Types 11, 12 and 13 each open a different player with videoId; any other type does
            // nothing.
            when (videoData.videoType) {
                11 -> {
                    YoutubePlayerActivity.start(it, videoData.videoId)
                }

                12 -> {
                    VideoPlayerActivity.start(it, videoData.videoId)
                }

                13 -> {
                    it.launchInternalBrowser(videoData.videoId)
                }
            }
        }
    }

    override fun openRelatedNews(relatedNews: RelatedNewsItemInfo) {
        context?.let {
            NewsDetailsActivity.startArticle(it, relatedNews.nid)
        }
    }

    override fun shareNews(newsTitle: String, shareUrl: String) {
        context?.launchShareIntent(
            shareUrl,
            Html.fromHtml(newsTitle).toString(),
            R.string.news_label_share_news
        )
    }

}
