/*
 * Checks form fields one at a time. Each validate method returns an Int code from the companion:
 * VALUE_OK when the field passes, otherwise an error code for that field. The password checks
 * instead return a PasswordValid with one flag per rule. Names are rejected when they hold any
 * disallowed character, emails are checked against Android's EMAIL_ADDRESS pattern, phones by
 * length after stripping dashes and spaces, and ID numbers only when blank. Each method tests
 * emptiness before format, so an empty field reports its empty error first.
 */
package velrerex.consumer.helper

import android.util.Patterns

import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Matches any one character a name may not hold: anything but letters (with their combining
 * marks), spaces, dots, apostrophes and hyphens.
 */
private val nameRegex: Pattern = Pattern.compile("[^\\p{L}\\p{M}\\s.'-]")

private val emailRegex: Pattern = Patterns.EMAIL_ADDRESS

@Singleton
class FieldValidator @Inject constructor() {
    fun validateFirstName(name: String?): Int {
        return when {
            name.isNullOrEmpty() -> NAME_EMPTY_ERROR
            // find() fails the name on any single disallowed character anywhere: "Ann2" fails on
            // the 2, while "O'Neil-Smith" passes.
            nameRegex.matcher(name).find() -> NAME_INVALID_ERROR
            else -> VALUE_OK
        }
    }

    /**
     * Validate last name
     */
    fun validateLastName(name: String?, optional: Boolean = true): Int {
        // When optional, a null or empty last name is VALUE_OK and only non-empty text is checked;
        // when not optional it follows the same steps as validateFirstName.
        if (optional) {
            if (!name.isNullOrEmpty()) {
                if (nameRegex.matcher(name).find()) {
                    return NAME_INVALID_ERROR
                }
            }
        } else {
            when {
                name.isNullOrEmpty() -> return NAME_EMPTY_ERROR
                nameRegex.matcher(name).find() -> return NAME_INVALID_ERROR
            }
        }

        return VALUE_OK
    }

    fun validateEmail(email: String?): Int {
        return when {
            email.isNullOrEmpty() -> EMAIL_EMPTY_ERROR
            // matches() requires the whole string to fit the pattern, so text around a valid
            // address still fails.
            !emailRegex.matcher(email).matches() -> EMAIL_INVALID_ERROR
            else -> VALUE_OK
        }
    }

    fun validatePassword(password: String): PasswordValid {
        // With an empty old password, the only password failing the differ-from-old rule is one
        // that trims to empty, and that already fails the minimum length.
        return validateNewPassword(oldPassword = "", newPassword = password)
    }

    fun validateNewPassword(oldPassword: String, newPassword: String?): PasswordValid {
        // A null new password is checked as empty, so at least its length, case, digit and symbol
        // rules fail.
        val newPwd = newPassword ?: ""
        return PasswordValid.checkPassword(newPwd, oldPassword)
    }

    fun validateConfirmPassword(password: String, confirmPassword: String?): Int {
        return when {
            confirmPassword.isNullOrEmpty() -> CONFIRM_PWD_EMPTY_ERROR
            // Only confirmPassword is trimmed before the exact comparison; password is compared as
            // passed in.
            password != confirmPassword.trim() -> CONFIRM_PWD_MISMATCH_ERROR
            else -> VALUE_OK// Everything goes well
        }
    }

    /**
     * Validate phone
     */
    fun validatePhone(phone: String, checkCountryCode: Boolean = false, optional: Boolean = false): Int {
        // The dashes and spaces a phone field's formatter puts in are removed before counting, so
        // "012-345-6789" and "+66 81 234 5671" count as 10 and 12 characters.
        val phoneFormatted = phone.replace(Regex("[-\\s]"), "")
        val phoneLength = phoneFormatted.length

        // Order matters: emptiness first, then length 10 to 14, then the optional country-code
        // check.
        return when {
            phoneLength == 0 -> {
                if (optional) {
                    VALUE_OK
                } else {
                    PHONE_EMPTY_ERROR
                }
            }

            (phoneLength in 10..14).not() -> PHONE_INVALID_ERROR

            checkCountryCode -> {
                // The length check above guarantees at least 10 characters, so this substring is
                // always in range. "+66812345671" gives "+66" and passes; "0812345671" gives "081"
                // and returns PHONE_COUNTRY_CODE_ERROR.
                val countryCode = phoneFormatted.substring(startIndex = 0, endIndex = 3)
                if (countryCode != "+66") {
                    PHONE_COUNTRY_CODE_ERROR
                } else {
                    VALUE_OK
                }
            }

            else -> VALUE_OK
        }
    }

    /**
     * VALUE_OK is -1 so it cannot equal any error code, all of which are positive; the hundreds
     * digit groups the codes by field.
     */
    companion object {
        const val VALUE_OK = -1
        const val NAME_EMPTY_ERROR = 102
        const val NAME_INVALID_ERROR = 103
        const val PASSWORD_EMPTY_ERROR = 202
        const val CONFIRM_PWD_EMPTY_ERROR = 302
        const val CONFIRM_PWD_MISMATCH_ERROR = 303
        const val EMAIL_EMPTY_ERROR = 402
        const val EMAIL_INVALID_ERROR = 403
        const val PHONE_EMPTY_ERROR = 502
        const val PHONE_INVALID_ERROR = 503
        const val PHONE_COUNTRY_CODE_ERROR = 504
        const val ID_NUMBER_EMPTY_ERROR = 602
    }

    fun validateIdNumber(idNumber: String?): Int {
        // Null or whitespace-only input counts as empty; any other content passes.
        val trimInput = idNumber?.trim() ?: ""

        if (trimInput.isEmpty()) {
            return ID_NUMBER_EMPTY_ERROR
        }

        return VALUE_OK
    }
}
