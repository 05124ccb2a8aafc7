package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.AccountResp
import velrerex.consumer.data.search.resp.ListingListResp
import java.io.Serializable

/**
 * Info object for user contacts and social media.
 * @property userContacts User contacts.
 * @property mainPhone Main phone number.
 * @property mobilePhone Mobile phone number.
 * @property forwardingPhone Forwarding phone number.
 * @property businessPhone Business phone number.
 * @property otherPhone Other phone number.
 * @property line LINE ID.
 * @property whatsapp WhatsApp phone number.
 * @property profilePhone  Phone number from profile summary.
 */
class ContactInfo(val userContacts: List<UserContactsInfo>,
                  val mainPhone: String,
                  val mobilePhone: String,
                  val forwardingPhone: String,
                  val businessPhone: String,
                  val otherPhone: String,
                  val line: String,
                  val whatsapp: String,
                  val profilePhone: String = "") : Serializable {

    /**
     * Constructs an ContactInfo from search account response.
     * @param res Account response to construct from.
     */
    constructor(res: AccountResp) : this(res.profiles.firstOrNull()?.userContacts.orEmpty().map { UserContactsInfo(it.value) },
            res.mainPhone,
            res.mobilePhone,
            res.forwardingNumber,
            res.businessPhone,
            res.otherPhone,
            res.line,
            res.whatsapp)

    /**
     * Constructs an ContactInfo from search listing list response.
     * @param res Listing list response to construct from.
     */
    constructor(res: ListingListResp) : this(res.userContacts.map { UserContactsInfo(it.value) },
            res.mainPhone,
            res.mobilePhone,
            res.forwardingNumber,
            res.businessPhone,
            res.otherPhone,
            res.line,
            res.whatsapp,
            profilePhone = res.profilePhoneNumber)
}
