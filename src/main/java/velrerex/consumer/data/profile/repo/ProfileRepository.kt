/*
 * Wraps ProfileRemote calls for user, dealer, password, phone-verification, push and config
 * operations, mapping responses into info objects or success flags. Several calls also keep the
 * cached user in AppPref in step with the server. getUserDetails can answer from that cache, and
 * profile updates, photo uploads and TAC verification patch it after they succeed. Push
 * registration and config download likewise store what they fetch in AppPref.
 */
package velrerex.consumer.data.profile.repo

import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.info.RecoveryType
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.data.search.info.AccountInfo
import velrerex.consumer.data.search.info.HubInfo
import velrerex.consumer.preference.AppPref
import velrerex.consumer.util.icar.cleanPhoneText

import io.reactivex.rxjava3.core.Single

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepository @Inject constructor(
    private val appPref: AppPref,
    private val remote: ProfileRemote
) {
    /**
     * When fromCacheIfExist is true and a user is stored, no request is made; otherwise the
     * fetched result overwrites the cache.
     */
    fun getUserDetails(fromCacheIfExist: Boolean = false, listingId: Long? = null) =
        if (fromCacheIfExist && appPref.userInfo != null)
            Single.just(appPref.userInfo!!)
        else
            remote.userDetails(listingId)
                .map { UserDetailsInfo(it) }
                .doOnSuccess { appPref.userInfo = it }

    fun getDealerDetails(sellerId: String) =
        remote.dealerDetails(sellerId).map { AccountInfo(it) }

    fun getHubDetails(sellerId: String) =
        remote.dealerDetails(sellerId).map { HubInfo(it) }

    fun updateUserDetails(
        firstName: String = "",
        lastName: String = "",
        email: String = "",
        phoneNo: String = "",
        otherNo: String = "",
        idNo: String = "",
    ) = remote.updateUserDetails(firstName, lastName, email, phoneNo, otherNo, idNo)
        .doOnComplete {
            // Empty arguments mean "keep the current value": takeOr turns "" into null, so each
            // elvis falls back to the cached field.
            fun String.takeOr() = takeIf { it.isNotEmpty() }

            // With no cached user nothing is written; this only patches an existing record.
            appPref.userInfo?.let { user ->
                val newPhone = phoneNo.takeOr()?.cleanPhoneText() ?: user.mobilePhone
                val updatedInfo = user.copy(
                    firstName = firstName.takeOr() ?: user.firstName,
                    lastName = lastName.takeOr() ?: user.lastName,
                    email = email.takeOr() ?: user.email,
                    mobilePhone = newPhone,
                    otherPhone = otherNo.takeOr()?.cleanPhoneText() ?: user.otherPhone,
                    phoneVerified = user.phoneVerified && user.mobilePhone == newPhone,
                )

                // editedName and editedPhone are written only when the value actually changed.
                if (user.fullName != updatedInfo.fullName)
                    appPref.editedName = updatedInfo.fullName

                if (user.mobilePhone != newPhone)
                    appPref.editedPhone = updatedInfo.mobilePhone

                appPref.userInfo = updatedInfo
            }
        }

    fun uploadUserPhoto(imageFile: File) = remote.uploadUserPhoto(imageFile)
        .map { it.path }
        .doOnSuccess { appPref.userInfo = appPref.userInfo?.copy(profilePicUrl = it) }

    fun uploadUserDocument(listingId: Long, docName: String, imageFile: File) =
        remote.uploadUserDocument(listingId, docName, imageFile)

    fun forgotPassword(username: String, recoveryType: RecoveryType) =
        remote.forgotPassword(username, recoveryType).map { ForgotPasswordInfo(it) }

    fun changePassword(oldPassword: String, newPassword: String) =
        remote.changePassword(oldPassword, newPassword).map { it.success }

    fun requestTAC() = remote.requestTAC().map { it.success }

    fun verifyTAC(tacCode: String) = remote.verifyTAC(tacCode).map { it.success }.doOnSuccess {
        // Only a true result marks the phone verified; false leaves the cache untouched.
        if (it) appPref.userInfo = appPref.userInfo?.copy(phoneVerified = true)
    }

    fun deleteUserAccount(sellerId: String) = remote.deleteUserAccount(sellerId)

    // Prefers the given token, then the stored one, otherwise fetches a fresh FCM token.
    fun registerPush(newToken: String = "") = when {
        // The default "" is blank, so this branch needs an explicit token, which is stored before
        // registering.
        newToken.isNotBlank() -> {
            appPref.pushToken = newToken
            remote.registerPush(newToken)
        }
        appPref.pushToken.isNotBlank() -> remote.registerPush(appPref.pushToken)
        else -> remote.getFcmToken()
            .doOnSuccess { appPref.pushToken = it }
            .flatMapCompletable { remote.registerPush(it) }
    }

    /**
     * ignoreElement drops the list once it is stored, so callers see only completion or error.
     */
    fun downloadConfig() = remote.getChatbotDealers()
        .doOnSuccess { appPref.chatbotDealerList = it }
        .ignoreElement()
}
