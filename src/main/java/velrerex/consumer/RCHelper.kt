/*
 * Holds switchable flags behind private setters, so only initValues changes them. isChatbotEnabled
 * is already true before initValues runs, and running initValues again leaves it true.
 */
package velrerex.consumer

/**
 * Values that can be switched without a release. No remote-config SDK is on the class path, so
 * initValues sets them to their built-in defaults; SplashActivity calls it before anything reads
 * them.
 */
object RCHelper {

    /**
     * Whether a seller's chat button may go through the chatbot (see ChatbotHelper).
     */
    var isChatbotEnabled = true
        private set

    fun initValues() {
        isChatbotEnabled = true
    }
}
