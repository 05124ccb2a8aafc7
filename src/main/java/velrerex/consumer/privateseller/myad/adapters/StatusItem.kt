/*
 * Describes the status entries shown for an ad. Each entry holds a status string in the base
 * class. Info adds display fields: an icon, a label, a text appearance, a colour and a warning
 * flag. PublishInfo can only be built through newInstance, which turns a numeric publish type into
 * a fixed set of icon, style and action flags. Bump pairs an Info label with a BumpInfo that holds
 * the upcoming dates.
 */
package velrerex.consumer.privateseller.myad.adapters

import androidx.annotation.StyleRes
import velrerex.consumer.R
import java.util.Date

/**
 * Base class for ad status item
 */
open class StatusItem(val status: String) {

    class AdStatus(status: String) : StatusItem(status)

    /**
     * Every resource id defaults to 0 and the warning flag to false. Bump passes only a label and
     * a status, so its icon, appearance and colour ids stay 0.
     */
    open class Info(
        val iconResId: Int = 0,
        val statusLabel: String,
        @StyleRes val labelAppearanceResId: Int = 0,
        val textColorResId: Int = 0,
        status: String = "",
        val isWarning: Boolean = false
    ) : StatusItem(status)

    /**
     * The constructor is private, so newInstance is the only way to get an instance.
     * textColorResId and status are never passed, so they keep Info's defaults.
     */
    class PublishInfo private constructor(
        val type: Int,
        iconResId: Int,
        statusLabel: String,
        labelAppearanceResId: Int,
        isWarning: Boolean = false,
        val hasRetry: Boolean = false,
        val hasPublish: Boolean = false
    ) : Info(iconResId, statusLabel, labelAppearanceResId, isWarning = isWarning) {

        companion object {
            /**
             * For example, type 2 gives the upload icon, error style, warning and retry, while
             * type 5 gives the draft icon, body style and a publish action. Types 3 and 4 look the
             * same and differ only in the stored type. TYPE_NONE (0), or any value outside 1..5,
             * returns null, so callers must handle null.
             */
            fun newInstance(statusText: String, type: Int): PublishInfo? {
                return when (type) {
                    1 -> PublishInfo(
                        type,
                        R.drawable.ico_pending_moderation,
                        statusText,
                        R.style.Md12BodyText
                    )
                    2 -> PublishInfo(
                        type,
                        R.drawable.ico_upload,
                        statusText,
                        R.style.Md12Error,
                        isWarning = true,
                        hasRetry = true
                    )
                    3 -> PublishInfo(
                        type,
                        R.drawable.ico_pending_reject_reason,
                        statusText,
                        R.style.Md12Error,
                        isWarning = true,
                        hasRetry = false
                    )
                    4 -> PublishInfo(
                        type,
                        R.drawable.ico_pending_reject_reason,
                        statusText,
                        R.style.Md12Error,
                        isWarning = true,
                        hasRetry = false
                    )
                    5 -> PublishInfo(
                        type,
                        R.drawable.ico_draft_ad,
                        statusText,
                        R.style.Md12BodyText,
                        isWarning = false,
                        hasPublish = true
                    )
                    else -> null
                }
            }

            /**
             * These constants match the literal cases in newInstance, so changing a value here
             * needs the same change there.
             */
            const val TYPE_NONE = 0
            const val TYPE_PENDING_MODERATION = 1
            const val TYPE_PENDING_UPLOAD = 2
            const val TYPE_UPLOADED_ERROR = 3
            const val TYPE_REJECTED = 4
            const val TYPE_DRAFT = 5
        }
    }

    class Bump(
        statusLabel: String,
        status: String,
        val bumpInfo: BumpInfo
    ) : Info(statusLabel = statusLabel, status = status)

    /**
     * BumpInfo extends StatusItem directly rather than Info, so it carries dates but no icon or
     * label.
     */
    class BumpInfo(
        status: String,
        val nextDateList: List<Date>
    ) : StatusItem(status)
}
