/*
 * Keeps one app-wide flag that is recomputed on each chat tap. Callers must call
 * setSellerUseChatbot for the tapped seller before reading useChatbotFlow, or they read the
 * previous seller's answer.
 */
package velrerex.consumer

import velrerex.consumer.preference.AppPref

/**
 * Decides whether the alternate-chat button of the listing just tapped goes through the chatbot
 * (consent sheet, "@sellerbot" contact, chatbot leads) instead of the seller's own chat ids.
 */
object ChatbotHelper {

    /**
     * Set by setSellerUseChatbot for the seller whose chat button was tapped last.
     */
    var useChatbotFlow = false
        private set

    /**
     * The chatbot serves only the dealers in the list downloaded with the config
     * (ProfileRepository.downloadConfig), and only while RCHelper allows it.
     */
    fun setSellerUseChatbot(appPref: AppPref, sellerId: String) {
        // Both conditions must hold, so with the chatbot switched off even a listed dealer gets
        // false.
        useChatbotFlow = RCHelper.isChatbotEnabled && appPref.chatbotDealerList.contains(sellerId)
    }
}
