/*
 * Wraps the profile, account, password, TAC and push-registration requests behind Rx types. Most
 * methods read the stored login info and send its account id with the request. Push registration
 * builds a key from the FCM token, user id and advertising id, and keeps it in preferences.
 * Comparing that key with the stored one picks whether a device is created, updated or left alone,
 * so repeated calls with unchanged inputs make no network request.
 */
package velrerex.consumer.data.profile.repo

import android.content.Context
import android.os.Build

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import velrerex.consumer.data.auth.info.isLoggedIn
import velrerex.consumer.data.network.api.AccountAPI
import velrerex.consumer.data.network.api.CommsAPI
import velrerex.consumer.data.network.api.ICarAPI
import velrerex.consumer.data.profile.info.RecoveryType
import velrerex.consumer.data.profile.resp.ProfilePhotoResp
import velrerex.consumer.preference.AppPref

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class ProfileRemote @Inject constructor(
    private val context: Context,
    private val appPref: AppPref,
    private val iCarAPI: ICarAPI,
    private val commsAPI: CommsAPI,
    private val accountAPI: AccountAPI,
) {

    /**
     * The login info is dereferenced with !!, so calling this without stored login info throws a
     * NullPointerException; listingId is passed on as given, including null.
     */
    fun userDetails(listingId: Long?) = appPref.loginInfo!!.let {
        iCarAPI.userDetails(uuid = it.accountId, listingId = listingId)
    }

    fun dealerDetails(dealerSellerId: String) = iCarAPI.dealerDetails(dealerId = dealerSellerId)

    fun updateUserDetails(
        firstName: String,
        lastName: String,
        email: String,
        phoneNo: String,
        otherNo: String,
        idNo: String
    ) = appPref.loginInfo!!.let {
        iCarAPI.updateUserDetails(uuid = it.accountId, firstName = firstName, lastName = lastName, email = email, mobilePhone = phoneNo, otherPhone = otherNo, idNo = idNo)
    }

    fun uploadUserPhoto(imageFile: File): Single<ProfilePhotoResp> =
        appPref.loginInfo!!.let {
            // The part is always labelled image/jpeg and named profile_picture, whatever the file
            // actually contains.
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            val requestBody = imageFile.asRequestBody(mediaType)
            val multipartBody = MultipartBody.Part.createFormData("profile_picture", imageFile.name, requestBody)
            iCarAPI.uploadUserPhoto(uuid = it.accountId, file = multipartBody)
        }

    fun uploadUserDocument(listingId: Long, docName: String, imageFile: File): Completable {
        val loginInfo = appPref.loginInfo!!

        // Create RequestBody objects
        val docTypeRequestBody = docName.toRequestBody(MultipartBody.FORM)
        // The description field reuses docName, so the server receives the same text as both
        // document type and description.
        val docDescRequestBody = docName.toRequestBody(MultipartBody.FORM)
        // The listing id travels as a plain text form field, e.g. 42 becomes "42".
        val listingIdRequestBody = listingId.toString().toRequestBody(MultipartBody.FORM)

        // Create Multipart.Part for the file
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        val requestBody = imageFile.asRequestBody(mediaType)
        val multipartBody = MultipartBody.Part.createFormData("document_attachment", imageFile.name, requestBody)

        return iCarAPI.uploadUserDocument(
            uuid = loginInfo.accountId, listingId = listingIdRequestBody, docName = docTypeRequestBody, docDesc = docDescRequestBody, file = multipartBody
        )
    }

    fun forgotPassword(username: String, recoveryType: RecoveryType) =
        iCarAPI.forgotPassword(username = username, recoveryType = recoveryType.value)

    fun changePassword(oldPassword: String, newPassword: String) =
        appPref.loginInfo!!.let {
            iCarAPI.changePassword(sellerId = it.accountId, oldPassword = oldPassword, newPassword = newPassword)
        }

    /**
     * Like the other account-scoped calls, this needs stored login info and sends its account id
     * as the seller id.
     */
    fun requestTAC() = appPref.loginInfo!!.let {
        iCarAPI.requestTAC(sellerId = it.accountId)
    }

    fun verifyTAC(tacCode: String) = appPref.loginInfo!!.let {
        iCarAPI.verifyTAC(sellerId = it.accountId, code = tacCode)
    }

    fun deleteUserAccount(sellerId: String) = accountAPI.deleteAccount(sellerId = sellerId)

    /**
     * Bridges the Firebase Task to a Single, emitting the current token on success or the Task's
     * exception as an error.
     */
    fun getFcmToken() = Single.create<String> { emitter ->
        Firebase.messaging.token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }

    /**
     * The lookup blocks, so it runs on whatever thread subscribes to this Single.
     */
    private fun getAdvertisingId() = Single.create<String> { emitter ->
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)

            // A missing advertising id becomes an empty string rather than an error.
            emitter.onSuccess(info.id ?: "")
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * With no stored login info this completes without any request. A failed advertising-id lookup
     * is replaced by "", so registration still proceeds.
     */
    fun registerPush(newToken: String) = (appPref.loginInfo?.let { login ->
        getAdvertisingId().onErrorReturnItem("").flatMapCompletable { adId ->
            // pref registration holder = old key
            val pushRegKey = appPref.pushRegKey
            // The account id is used only when the login counts as logged in; otherwise the user
            // id is empty.
            val deviceId = login.let { if (it.isLoggedIn()) it.accountId else "" }
            // new key = new FCM token + user id + ad id
            val newKey = "$newToken||$deviceId||$adId"

            when {
                // A blank stored key means no device was registered yet. The key is saved only
                // after the call completes, so a failed request is retried on the next
                // registration.
                pushRegKey.isBlank() -> commsAPI
                    .createDevice(
                        trackingId = appPref.appUniqueId, gaId = adId, userId = deviceId, pushToken = newToken,
                        platform = "Android_Cons", device = Build.MODEL
                    ).doOnComplete { appPref.pushRegKey = newKey }

                // A stored key that differs means the token, user or ad id changed, so the
                // existing device record is updated instead of created.
                pushRegKey != newKey -> commsAPI
                    .updateDevice(trackingId = appPref.appUniqueId, gaId = adId, userId = deviceId, pushToken = newToken)
                    .doOnComplete { appPref.pushRegKey = newKey }

                else -> Completable.complete()
            }
        }
    } ?: Completable.complete())!!

    /**
     * Needs no stored login info, unlike most methods here.
     */
    fun getChatbotDealers() = iCarAPI.chatbotDealers()
}
