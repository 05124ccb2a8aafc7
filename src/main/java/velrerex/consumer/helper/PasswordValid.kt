/*
 * Result of a password check: one Boolean per rule, filled by checkPassword from the trimmed new
 * password. isValid passes only when every flag is true. The private constructor leaves
 * checkPassword and okCopy as the only ways to build one, and okCopy gives an all-pass result.
 */
package velrerex.consumer.helper

class PasswordValid private constructor(
    val minLengthOk: Boolean,
    val maxLengthOk: Boolean,
    val upperCaseOk: Boolean,
    val lowerCaseOk: Boolean,
    val digitOk: Boolean,
    val symbolOk: Boolean,
    val diffOldOk: Boolean,
) : FieldValid {

    override fun isValid(): Boolean {
        return minLengthOk && maxLengthOk
                && upperCaseOk && lowerCaseOk
                && digitOk && symbolOk && diffOldOk
    }

    companion object {
        fun okCopy(): PasswordValid {
            return PasswordValid(
                minLengthOk = true,
                maxLengthOk = true,
                upperCaseOk = true,
                lowerCaseOk = true,
                digitOk = true,
                symbolOk = true,
                diffOldOk = true,
            )
        }

        fun checkPassword(password: String, oldPassword: String = ""): PasswordValid {
            // Trimming means leading and trailing spaces count toward neither the length nor the
            // symbol rule, while oldPassword is compared untrimmed.
            val newPwd = password.trim()
            // "Abcdef1!" has 8 characters, A, lowercase letters, 1 and ! so every flag holds. A
            // symbol is any character that is not a letter or digit, so an inner space counts.
            return PasswordValid(
                minLengthOk = (newPwd.length >= PASSWORD_MIN_COUNT),
                maxLengthOk = (newPwd.length <= PASSWORD_MAX_COUNT),
                upperCaseOk = newPwd.any { it.isUpperCase() },
                lowerCaseOk = newPwd.any { it.isLowerCase() },
                digitOk = newPwd.any { it.isDigit() },
                symbolOk = newPwd.any { !it.isLetterOrDigit() },
                diffOldOk = newPwd != oldPassword
            )
        }
    }
}
