/*
 * Copies a contact's name, number and line number from a UserContactsResp. It is Serializable so
 * it can be passed between components.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.UserContactsResp
import java.io.Serializable

class UserContactsInfo(resp: UserContactsResp) : Serializable {
    val name = resp.name
    val number = resp.number
    val lineNumber = resp.lineNumber
}
