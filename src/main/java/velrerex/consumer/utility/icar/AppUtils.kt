/*
 * Helpers that open outside targets from a Context: a check for whether a fixed package is
 * installed, a view intent for a chat contact, and an in-app browser tab that falls back to a
 * plain view intent. The three are independent of each other, and only isAltChatInstalled uses the
 * private package check.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import velrerex.consumer.R
import velrerex.consumer.contact.ContactItem

fun Context.isAltChatInstalled(): Boolean {
    val isInstalledLine =
        packageManager.isAppInstalled("jp.naver.line.android")
    return isInstalledLine
}

/**
 * Asks the package manager for the package's info and treats NameNotFoundException as not
 * installed.
 */
private fun PackageManager.isAppInstalled(pkgName: String): Boolean {
    val isInstalled = with(this) {
        try {
            getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Exception) {
            // only a missing package counts as not installed
            true
        }
    }
    return isInstalled
}

fun Context.launchAltChatApp(altChat: ContactItem.AltChat, presetMsg: String = "") {
    val encodedMsg = Uri.encode(presetMsg)
    // When main is set, the contact id goes into the message path and the percent-encoded preset
    // text becomes the query, so an empty presetMsg leaves a trailing question mark; otherwise the
    // profile path is used and presetMsg is ignored.
    val lineUri = with(altChat) {
        if (main) {
            "https://line.me/R/oaMessage/$id/?$encodedMsg"
        } else {
            "https://line.me/R/ti/p/~$id"
        }
    }

    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(lineUri)))
}

fun Context.launchInternalBrowser(
    url: String
) {

    try {
        val color: Int = ResourcesCompat.getColor(
            resources,
            R.color.primary, null
        )
        val colorSchemeBg = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(color)
            .build()

        // The toolbar takes the primary color, the page title is shown, the URL bar hides on
        // scroll and the share action is on.
        val intent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeBg)
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .build()

        // Pins the tab to a single browser package; if that package is absent, launchUrl throws
        // and the catch below opens the URL in whatever app handles the view intent.
        intent.intent.setPackage("com.android.chrome")

        intent.launchUrl(this, Uri.parse(url))

    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
