/*
 * Holds metric label strings for events: count and click keys for SMS, WhatsApp, call and LINE,
 * plus page and video views.
 */
package velrerex.consumer.entity

object ApiEvLabel {
    const val SMS_COUNT = "send_msg_count"
    const val SMS_CLICK = "send_msg_clicks"
    const val WHATSAPP_COUNT = "wa_count"
    const val WHATSAPP_CLICK = "wa_clicks"
    const val CALL_COUNT = "call_count"
    const val CALL_CLICK = "call_clicks"
    const val LINE_COUNT = "line_count"
    const val LINE_CLICK = "line_clicks"
    const val PAGE_VIEW = "page_views"
    const val VIDEO_VIEW = "video_views"
}
