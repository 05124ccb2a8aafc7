package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Wraps the seller account of a listing detail under the JSON key "account".
 */
class AccountListResp(
        @SerializedName("account")
        val account: AccountResp = AccountResp()
)
