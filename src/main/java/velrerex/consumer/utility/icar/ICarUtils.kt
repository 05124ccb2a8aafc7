/*
 * Helpers around listings and contacts: sending feedback by email, sharing the app, turning a
 * listing into bar data, building chat and call lists, and a few small lookups. Phone lists pass
 * each raw number through libphonenumber's parse-and-format step in national format. Blank and
 * unparsable numbers are dropped, and duplicates are removed by their formatted text. Chat lists
 * depend on the listing's hasAltChat flag and on ChatbotHelper.useChatbotFlow, which replaces all
 * seller contacts with a single bot entry.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import android.content.Intent
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import velrerex.consumer.ChatbotHelper
import velrerex.consumer.R
import velrerex.consumer.contact.ContactItem.AltChat
import velrerex.consumer.contact.ContactItem.Call
import velrerex.consumer.data.search.info.ContactInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.MicroAppListInfo
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.util.icar.buildListingTitle
import velrerex.consumer.utility.common.launchShareIntent
import velrerex.utilities.showToast
import velrerex.utilities.widget.BarInfo
import kotlin.random.Random

/*
 * Application utility functions.
 */
internal fun Context.sendFeedback() {
    // The message/rfc822 type asks for apps that handle email; the recipient, subject and a
    // sent-from line are filled in for the user.
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_label_user_feedback))
        putExtra(Intent.EXTRA_TEXT, "${getString(R.string.feedback_label_sent_from)} android 5.9.8\n\n")
    }

    // Any failure to start the chooser is caught, and the user sees a toast instead of a crash.
    try {
        startActivity(Intent.createChooser(intent, "Send mail..."))
    } catch (ex: Throwable) {
        showToast(R.string.feedback_msg_no_email_clients_installed)
    }
}

internal fun Context.shareApp() {
    val title = getString(R.string.common_label_app_name)
    // The store link is built from the running package name, followed by a localized lead-in
    // message.
    val message =
        "${getString(R.string.profile_msg_share_google_play_link)}\nhttp://play.google.com/store/apps/details?id=${packageName}"

    launchShareIntent(message, title)
}

/**
 * images must not be empty, because first() throws on an empty list; a hidden price becomes an
 * empty string instead of a formatted one.
 */
internal fun ListingInfo.asBarInfo(appFormatter: AppFormatter): BarInfo = BarInfo(
    listingId = id,
    imageUrl = images.first().imageUrl,
    title = buildListingTitle(),
    price = if (isHidePrice) "" else appFormatter.formatPrice(price.toString())
)

fun ListingInfo.buildAltChatList(): List<AltChat> {
    // A listing without alt chat returns an empty list before any contact is read.
    if (!hasAltChat) return listOf()

    val contacts = account.contacts
    val altChatList = when {
        ChatbotHelper.useChatbotFlow -> mutableListOf(AltChat(
            account.fullName, "@sellerbot", true))
        else -> mutableListOf<AltChat>().apply {
            // The account's own line handle comes first, under the account's full name; the flag
            // is true only when the handle starts with '@', so "@shop" gives true and "shop123"
            // gives false.
            if (contacts.line.isNotBlank()) {
                add(AltChat(account.fullName, contacts.line, contacts.line.startsWith('@')))
            }
            // User contacts come next, kept only when both the line number and the name are
            // non-blank; they use AltChat's default third argument.
            addAll(
                contacts.userContacts
                    .filter { it.lineNumber.isNotBlank() && it.name.isNotBlank() }
                    .map { AltChat(it.name, it.lineNumber) }
            )
        }
    }
    return altChatList
}

internal fun ListingInfo.buildNumberList(): List<Call> =
    account.contacts.buildNumberList(isCarsome())

fun ContactInfo.buildNumberList(
    isCarsome: Boolean
): List<Call> {
    val combinedNumList = mutableListOf<Call>()
    val phoneUtil = PhoneNumberUtil.getInstance()
    // A single PhoneNumber instance serves as the parse target for every number in this list.
    val phoneNumberPB = Phonenumber.PhoneNumber()
    // The order sets priority: main phone, then user contacts with their names, then mobile phone.
    // distinctBy keeps the first of equal formatted numbers, so a mobile number equal to the main
    // phone is dropped.
    phoneUtil.addNum(combinedNumList, phoneNumberPB, mainPhone)
    userContacts.forEach { phoneUtil.addNum(combinedNumList, phoneNumberPB, it.number, it.name) }
    phoneUtil.addNum(combinedNumList, phoneNumberPB, mobilePhone)

    return combinedNumList.distinctBy { it.number }
}

private fun PhoneNumberUtil.addNum(
    combinedNumList: MutableList<Call>,
    phoneNumberPB: Phonenumber.PhoneNumber,
    num: String,
    name: String = ""
) {
    // Blank input is skipped here, and unparsable input is caught below, so one bad number never
    // aborts the list.
    if (num.isBlank()) return
    try {
        // "TH" is the default region used when the number has no country code; NATIONAL format
        // then writes the number in its domestic dialing form.
        parse(num, "TH", phoneNumberPB)
        val formattedNum = format(phoneNumberPB, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        combinedNumList.add(Call(formattedNum, name))
    } catch (e: Throwable) {
        // numbers that cannot be parsed or formatted are skipped
    }
}

internal fun ListingInfo.isBike(): Boolean = vehicleType.isBike()

internal fun SearchForm.isBike(): Boolean = vehicleType.isBike()

/**
 * Returns false for every value, null included, so both isBike overloads above also return false.
 */
internal fun VehicleType?.isBike(): Boolean = false

/**
 * Picks one of five placeholder avatars at random; nextInt(5) yields 0 to 4, and 4 goes to the
 * else branch.
 */
fun randomAvatarId(): Int =
    when (Random.nextInt(5)) {
        0 -> R.drawable.img_placeholder_avatar1
        1 -> R.drawable.img_placeholder_avatar2
        2 -> R.drawable.img_placeholder_avatar3
        3 -> R.drawable.img_placeholder_avatar4
        else -> R.drawable.img_placeholder_avatar5
    }

/**
 * The id match ignores case, so "carsome" matches; first throws NoSuchElementException when no
 * entry matches.
 */
fun MicroAppListInfo.carsome(): MicroAppInfo = this.microAppList.first {
    it.id.equals("Carsome", true)
}
