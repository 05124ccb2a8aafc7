/*
 * Drives a news details screen. It asks the repository for article, photo-gallery or video details
 * according to newsType, then pushes the loaded data into the View, rewriting the HTML body so
 * images fit the screen width. The loaded details are kept in info, which the click handlers,
 * sharing, analytics and the gallery read, so those must only run after newsLoaded has set it. For
 * video news the URL is parsed into videoData, and one video type needs an extra repository lookup
 * before autoplay. Font size, font-bar visibility and the wrapped body are local state changed by
 * the click handlers.
 */
package velrerex.consumer.news.details

import velrerex.consumer.R
import velrerex.consumer.analytics.toNewsMetrics
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.country.buildShareUrl
import velrerex.consumer.data.news.info.CategoryTagInfo
import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsArticleDetailsInfo
import velrerex.consumer.data.news.info.NewsDetailsInfo
import velrerex.consumer.data.news.info.NewsPhotoDetailsInfo
import velrerex.consumer.data.news.info.NewsVideoDetailsInfo
import velrerex.consumer.data.news.info.RelatedNewsItemInfo
import velrerex.consumer.data.news.info.TagInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.news.repository.VideoData
import velrerex.consumer.utility.icar.listen
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Starting body font size. It is also passed with each font change so the view can scale relative
 * to it.
 */
private const val BASE_FONT_SIZE = 14

/**
 * A photoPos of -1 opens no gallery page on load. autoPlay decides whether video starts once its
 * data is resolved.
 */
class NewsDetailsPresenter(view: View,
                           private val newsType: Int,
                           private val newsId: Long,
                           private val photoPos: Int = -1,
                           private val autoPlay: Boolean = false,
                           private val repo: NewsRepository)
    : BasePresenter<NewsDetailsPresenter.View>(view) {

    private lateinit var info: NewsDetailsInfo
    private lateinit var videoData: VideoData
    private var fontSize = BASE_FONT_SIZE
    /**
     * Stays empty until a non-blank body is loaded, and the font buttons do nothing while it is
     * blank.
     */
    private var bodyContent = ""
    private var fontBarShowing = false
    /**
     * Read from the view once, at construction. wrapBody and replaceImageDimension size images and
     * iframes from it.
     */
    private val screenWidth = view.loadScreenWidth()

    override fun init(){
        view?.let { view ->
            if (view.isNetworkAvailable()) {
                view.showLoading(true)

                // Every section stays hidden until newsLoaded decides which ones apply. Photo
                // count and the play button depend only on newsType, so they are set now.
                view.showContent(false)
                view.showAuthor(false)
                view.showRelatedNews(false)
                view.showGalleryGrid(false)
                view.showBodyContent(false)
                view.showPhotoCount(newsType == 2)
                view.showPlayVideo(newsType == 3)
                // Type 2 loads the photo gallery, 3 the video and anything else an article. Each
                // result is cast to NewsDetailsInfo so one subscriber handles all three. The
                // callbacks use this.view, not the captured view, so they see whichever view is
                // attached when they fire.
                val disposable = when (newsType) {
                    2 -> repo.getPhotoNewsGallery(newsId).map { it as NewsDetailsInfo }
                    3 -> repo.getVideoNews(newsId).map { it as NewsDetailsInfo }
                    else -> repo.getArticleNews(newsId).map { it as NewsDetailsInfo }
                }.listen()
                        .doAfterTerminate { this.view?.showLoading(false) }
                        .doOnError { this.view?.showNewsErrorDialog() }
                        .subscribe { it -> newsLoaded(it) }

                addDisposable(disposable)
            } else {
                // Without a connection nothing is requested and info stays unset.
                view.showNoConnectionDialog()
            }
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cns:details")
    }

    /**
     * Stores info first, because later handlers read it, then fills shared fields before the
     * type-specific branch.
     */
    private fun newsLoaded(info: NewsDetailsInfo) {
        this.info = info

        view?.let { view ->
            view.setTitle(info.title)
            view.setMainPhoto(info.coverUrl)
            val relatedTags = info.tags
            if (relatedTags.isEmpty()) {
                view.showRelatedTags(false)
            } else {
                view.showRelatedTags(true)
                view.setRelatedTags(relatedTags)
            }
            view.setCreatedTime(info.date)
            if (info.body.isBlank()) {
                view.showBodyContent(false)
            } else {
                view.showBodyContent(true)
                // Wrapped with the fontSize current at load time. Later size changes reach the
                // view through setFontSize, not through a new wrap.
                bodyContent = wrapBody(info.body)
                view.setBodyContent(bodyContent)
            }

            view.showMainTag(true)
            when (info) {
                is NewsArticleDetailsInfo -> {
                    view.setMainTag(info.categoryTag)
                    view.showAuthor(true)
                    view.setAuthor(info.editor)
                    val relatedArticles = info.relatedArticles
                    if (relatedArticles.isEmpty()) {
                        view.showRelatedNews(false)
                    } else {
                        view.showRelatedNews(true)
                        view.setRelatedNews(relatedArticles)
                    }
                }
                is NewsPhotoDetailsInfo -> {
                    view.setMainTag(R.string.news_label_photos_tab, R.color.photos)
                    view.setPhotoCount(info.photoCount)
                    view.showGalleryGrid(true)
                    view.setGalleryGrid(info.photoUrls)
                    // Only positions 0 to 2 that exist in the gallery open automatically, with a
                    // delay. For example, photoPos 2 with photoCount 2 opens nothing, and the
                    // default -1 never opens anything.
                    if (photoPos in 0..2 && photoPos < info.photoCount) {
                        openGallery(photoPos, true)
                    }
                }
                is NewsVideoDetailsInfo -> {
                    view.setMainTag(R.string.news_label_videos_tab, R.color.videos)
                    retrieveVideoInfo(info)
                }
            }

            view.showContent(true)
            // Sends the article event. The "tap" action also triggers the screen event.
            sendNewsAnalytics("tap", "News - Article", info)
        }
    }

    private fun wrapBody(body: String): String {
        // The size is written without a unit.
        val fontStyle = """style="color: #666666; font-family: sans-serif; font-size: $fontSize; line-height: 2; word-break: break-word; margin-left: 20; margin-right: 20""""
        // Iframes get 0.56 of the screen width as height; a width of 360 gives 201.6, written as a
        // decimal.
        val imgStyle = """<style> img {width: $screenWidth; margin-left: -20;} iframe {width: $screenWidth !important; height: ${(screenWidth * 0.56)} !important; margin-left: -20;} </style>"""

        val newBody = StringBuffer().also {
            // The non-greedy match rewrites each <img ...> tag up to its first > on its own, and
            // text between tags is copied unchanged.
            Pattern.compile("<img[\\w\\W]+?>").matcher(body).run {
                // The rewritten tag is quoted before being passed to appendReplacement, so any "$"
                // or "\" inside the tag is kept as literal text.
                while (find()) appendReplacement(it, Matcher.quoteReplacement(replaceImageDimension(group(0))))
                appendTail(it)
            }
        }.toString()

        return """<body $fontStyle>""" + imgStyle + """<div id="content">$newBody</div></body>"""
    }

    /**
     * Replaces only the match the matcher last found and copies the rest after it. Callers pass
     * only integer text, so the special handling of $ and \ in appendReplacement never applies.
     */
    private fun replaceMatch(matcher: Matcher, replacement: String): String {
        val sb = StringBuffer()
        matcher.appendReplacement(sb, replacement)
        matcher.appendTail(sb)
        return sb.toString()
    }

    // Sets the image width to the screen width and scales the height to keep the aspect ratio
    private fun replaceImageDimension(image: String): String {
        // The lookbehind needs a quote, semicolon or space before "width:", so style text like
        // "width: 600px" matches. A width="600" attribute does not match, and only the first
        // number is replaced.
        val matcher = Pattern.compile("""(?<=["; ]width: ?)([0-9]+)""").matcher(image)
        if (matcher.find()) {
            val width = matcher.group()
            val newWidth = width.toInt()
            val result = replaceMatch(matcher, screenWidth.toString())

            val selfMatcher = Pattern.compile("""(?<=["; ]height: ?)([0-9]+)""").matcher(result)
            if (selfMatcher.find()) {
                val height = selfMatcher.group()
                // Integer arithmetic keeps the ratio. With screenWidth 360, width 600 and height
                // 400, the result is 360 * 400 / 600 = 240.
                val newHeight = screenWidth * height.toInt() / newWidth
                return replaceMatch(selfMatcher, newHeight.toString())
            }
            return result
        }

        return image
    }

    fun onFontSizeClick() {
        // Toggles the bar and keeps the flag in step with what is shown.
        fontBarShowing = !fontBarShowing
        view?.showFontBar(fontBarShowing)
    }

    fun onSmallerFontClick() {
        // Steps of 2 from 14 reach at least 10 (14, 12, 10), and onBiggerFontClick stops at 20
        // (16, 18, 20).
        if (bodyContent.isNotBlank() && fontSize > 10) {
            fontSize -= 2
            view?.setFontSize(fontSize, BASE_FONT_SIZE)
        }
    }

    fun onBiggerFontClick() {
        if (bodyContent.isNotBlank() && fontSize < 20) {
            fontSize += 2
            view?.setFontSize(fontSize, BASE_FONT_SIZE)
        }
    }

    fun onOverlayClick() {
        fontBarShowing = false
        view?.showFontBar(false)
    }

    fun onGalleryItemClick(position: Int) {
        openGallery(position, false)
    }

    /**
     * Relies on videoData, which is set only for video news by retrieveVideoInfo.
     */
    fun onVideoClick() {
        view?.run {
            if (isNetworkAvailable()) {
                playVideo(videoData)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onRelatedNewsClick(relatedNews: RelatedNewsItemInfo) {
        view?.run {
            if (isNetworkAvailable()) {
                openRelatedNews(relatedNews)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onShareNewsClick() {
        view?.run {
            // info must already be loaded. The share URL comes from the buildShareUrl extension on
            // it.
            shareNews(info.title, info.buildShareUrl())
        }
    }

    fun sendAnalyticsOnScroll(depthValue: String) {
        sendNewsAnalytics(depthValue, "News Scroll Depth", info)
    }

    fun onAuthorClick() {
        view?.run {
            if (isNetworkAvailable()) {
                // The cast holds only for article news, the one type whose view shows the author.
                openAuthorProfile((info as NewsArticleDetailsInfo).editor)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onUpButtonClick() {
        view?.scrollToTop()
    }

    private fun openGallery(photoIdx: Int, withDelay: Boolean) {
        // Copies the URLs into an ArrayList before handing them to the gallery page. The cast
        // needs photo news.
        val photoUrls = ArrayList((info as NewsPhotoDetailsInfo).photoUrls)
        view?.showGalleryPage(photoUrls, photoIdx, withDelay)
    }

    private fun openVideo() {
        if (autoPlay) {
            view?.playVideo(videoData)
        }
    }

    private fun retrieveVideoInfo(newsInfo: NewsVideoDetailsInfo) {
        // Parses the URL into its type and id. Autoplay, if any, waits until the branch below has
        // what it needs.
        videoData = VideoData.processUrl(newsInfo.videoUrl)

        when (videoData.videoType) {
            // Type 11 plays with the parsed data directly.
            11 -> openVideo()
            // Type 12 first fetches Vimeo info for the parsed id, and only then autoplays.
            12 -> {

                val videoId = videoData.videoId
                view?.showLoading(true)
                val disposable = repo.getVimeoInfo(videoId)
                        .listen()
                        .doAfterTerminate { view?.showLoading(false) }
                        .subscribe { it ->
                            view?.run {
                                // The id is replaced by the URL the lookup returned, and only
                                // while a view is attached, before playback uses videoData.
                                videoData.videoId = it.videoUrl
                                openVideo()
                            }
                        }

                addDisposable(disposable)
            }
            else -> {
                // Any other type swaps the cover for a fixed image, and autoplay still goes ahead
                // with the parsed data.
                view?.setMainPhoto("https://4.bp.blogspot.com/-prrg0DnDjUM/WJn328bvu5I/AAAAAAAAT9A/LDbiivGS7jQ_A0CmapbaWlZk2XpmRNzvQCLcB/s1600/sad-face-emoji.png")
                openVideo()
            }
        }
    }

    private fun sendNewsAnalytics(action: String,
                                  category: String,
                                  newsInfo: NewsDetailsInfo) {
        val metrics = newsInfo.toNewsMetrics()
        // Only "tap" also sends a screen event. Scroll-depth values send only the news event, with
        // the category passed in.
        if (action == "tap") {
            view?.sendScreenEvent("News Article", metrics)
        }
        view?.sendNewsEvent("News - Article", action,
                metrics.newsId.toString(), category, metrics)
    }

    fun onNewsErrorClick() {
        view?.exit()
    }

    /**
     * Everything the presenter drives on screen. init and newsLoaded toggle the show* methods and
     * fill the set* methods.
     */
    interface View : BasePresenter.View {
        fun loadScreenWidth(): Int
        fun showFontBar(show: Boolean)
        fun setFontSize(fontSize: Int, baseSize: Int)
        fun shareNews(newsTitle: String, shareUrl: String)
        fun openRelatedNews(relatedNews: RelatedNewsItemInfo)
        fun scrollToTop()
        fun openAuthorProfile(author: EditorInfo)
        fun playVideo(videoData: VideoData)

        fun showMainTag(show: Boolean)
        fun showAuthor(show: Boolean)
        fun showRelatedTags(show: Boolean)
        fun showRelatedNews(show: Boolean)
        fun showPhotoCount(show: Boolean)
        fun showPlayVideo(show: Boolean)
        fun showGalleryGrid(show: Boolean)
        fun showContent(show: Boolean)
        fun showBodyContent(show: Boolean)
        fun showGalleryPage(photoUrlList: List<String>,
                            position: Int,
                            withDelay: Boolean)

        fun setTitle(title: String)
        fun setMainPhoto(photoUrl: String)
        /**
         * Photo and video news use string and colour resources here, while articles pass their
         * CategoryTagInfo to the overload below.
         */
        fun setMainTag(tagResId: Int, colorResId: Int)
        fun setMainTag(mainTag: CategoryTagInfo)
        fun setRelatedTags(relatedTagList: List<TagInfo>)
        fun setPhotoCount(photoCount: Int)
        fun setCreatedTime(timeInMillis: Long)
        fun setAuthor(editor: EditorInfo)
        fun setBodyContent(bodyContent: String)
        fun setGalleryGrid(photoList: List<String>)
        fun setRelatedNews(relatedNewsList: List<RelatedNewsItemInfo>)

        fun showNewsErrorDialog()
    }
}
