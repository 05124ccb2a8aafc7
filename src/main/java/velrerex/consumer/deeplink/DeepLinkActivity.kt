/*
 * Receives a deep link, passes its pieces to a presenter that picks the destination, and then
 * starts the matching screen. The intent's URI is read lazily and exposed through the presenter's
 * View callbacks: full URL, host, cleaned paths and queries. The presenter then calls one of the
 * open methods, and each of them funnels into launchStack, which either starts the target alone or
 * rebuilds a back stack beneath it. When no in-app screen fits, the link goes to the internal
 * browser or to a chooser of other browser apps.
 */
package velrerex.consumer.deeplink

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import velrerex.consumer.NewsTag
import velrerex.consumer.R
import velrerex.consumer.base.BaseActivity
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.cardetails.DetailsActivity
import velrerex.consumer.country.DeepLinkFlavor
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.main.MainActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.search.result.NewsSearchResultActivity
import velrerex.consumer.onboarding.OnboardingActivity
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.splash.SplashActivity
import velrerex.consumer.utility.common.booleanQuery
import velrerex.consumer.utility.common.query
import velrerex.consumer.utility.icar.launchInternalBrowser
import javax.inject.Inject

class DeepLinkActivity : BaseActivity(), DeepLinkPresenter.View {
    @Inject
    lateinit var myPresenter: DeepLinkPresenter
    /**
     * Null when the activity was started without a URI; fullUrl, host, cleanPaths and queries then
     * return empty results.
     */
    private val data by lazy { intent.data }

    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Routing starts right away, and the presenter reads the URI back through the View methods
        // below.
        myPresenter.init()
    }

    override fun doFirstLaunch() {
        SplashActivity.start(this)
        finish()
    }

    override fun fullUrl(): String {
        return data?.toString().orEmpty()
    }

    override fun host(): String {
        return data?.host.orEmpty()
    }

    override fun cleanPaths(): List<String> {
        return data?.let { DeepLinkFlavor.cleanPaths(it) }.orEmpty()
    }

    /**
     * Keeps one value per parameter name, taken through the query extension, so repeated keys
     * collapse to a single entry.
     */
    override fun queries(): Map<String, String> {
        val data = data ?: return emptyMap()
        val queries = HashMap<String, String>()
        data.queryParameterNames.forEach {
            queries[it] = data.query(it)
        }
        return queries
    }

    override fun query(key: String): String {
        return data.query(key)
    }

    override fun booleanQuery(key: String): Boolean {
        return data.booleanQuery(key)
    }

    override fun sendCampaignData(url: String) {
        analytics.sendCampaignData("Home", url)
    }

    override fun openHome() {
        launchStack()
    }

    override fun openStoryly(storyUrl: String) {
        launchStack(MainActivity.getStoryIntent(this, storyUrl), true)
    }

    override fun openListingDetails(id: Long, noStack: Boolean) {
        launchStack(DetailsActivity.getIntent(this, id), noStack)
    }

    override fun openSearchResult(form: SearchForm, noStack: Boolean) {
        launchStack(SearchResultActivity.getIntent(this, 1, form), noStack)
    }

    override fun openNewsList(tag: NewsTag) {
        launchStack(MainActivity.getNewsIntent(this, tag), true)
    }

    override fun openNewsSearchResult(keyword: String, noStack: Boolean) {
        launchStack(NewsSearchResultActivity.getIntent(this, keyword), noStack)
    }

    override fun openNewsDetails(type: Int, newsId: Long, noStack: Boolean) {
        launchStack(NewsDetailsActivity.getIntent(this, type, newsId), noStack)
    }

    /**
     * With noStack the target starts on its own. Otherwise the stack is built from the parent
     * chain of OnboardingActivity, then MainActivity, then the target if one is given, so back
     * navigation lands on the main screen. openHome passes no intent and gets only the parents and
     * MainActivity.
     */
    private fun launchStack(intent: Intent? = null, noStack: Boolean = false, withMainUi: Boolean = true) {
        if (noStack) {
            startActivity(intent)
        } else {
            val builder = TaskStackBuilder.create(this)
            builder.addParentStack(OnboardingActivity::class.java)
            if (withMainUi)
                builder.addNextIntent(Intent(this, MainActivity::class.java))
            if (intent != null) {
                builder.addNextIntent(intent)
            }
            builder.startActivities()
        }
    }

    /**
     * Opens the link in the internal browser, or offers a chooser of the installed
     * browser apps other than this one.
     */
    override fun forceLaunchBrowser(internalBrowser: Boolean) {
        if (internalBrowser) {
            launchInternalBrowser(fullUrl())
        } else {
            val myPackageName = "app.mobile.one2car"
            val browserIntent = Intent(Intent.ACTION_VIEW)
            // Any web URL works as the probe, because it only serves to list the activities that
            // handle ACTION_VIEW for https links. The deep link itself is set on each resulting
            // intent.
            browserIntent.data = Uri.parse("https://www.google.com")
            val resolveInfo =
                packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val list = resolveInfo.map {
                val packageName = it.activityInfo.packageName
                packageName
            }

            // The hard-coded package name is dropped, so the chooser cannot route the link back to
            // it.
            val mainList = list.filter { it != myPackageName }.map {
                Intent(Intent.ACTION_VIEW).setData(data).setPackage(it)
            }.toMutableList()

            if (mainList.isNotEmpty()) {
                // The first intent becomes the chooser's target and the rest go in as initial
                // intents, so each browser is listed once.
                val chooserIntent = Intent.createChooser(mainList.removeAt(0), "Open with")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, mainList.toTypedArray<Parcelable>())
                startActivity(chooserIntent)
            } else {
                Toast.makeText(this, "No app found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val EXTRA_IS_INTERNAL = "internal"

        /**
         * Starts this activity for a URL from inside the app and flags the launch with
         * EXTRA_IS_INTERNAL.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, DeepLinkActivity::class.java)
            intent.putExtra(EXTRA_IS_INTERNAL, true)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }
}
