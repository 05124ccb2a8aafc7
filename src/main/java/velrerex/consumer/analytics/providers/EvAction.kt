/*
 * Groups action strings for analytics events as const vals, which Kotlin inlines into each caller
 * at compile time, so a changed value reaches only callers that are recompiled.
 */
package velrerex.consumer.analytics.providers

object EvAction {
    const val BASIC_SEARCH = "Basic Search"
    const val ADVANCED_SEARCH = "Advanced Search"
    const val EDIT_FILTERS = "Edit Search Filters"
    const val RESET = "Reset Search"
    const val SUBMIT_ADVANCED = "Submit Advanced Search"
    const val LOGIN = "Login"
    const val SIGN_UP = "Signup"
    const val SKIP_LOGIN = "Skip Login"
    const val CLICKTHROUGH = "Clickthrough"
    /**
     * Shares its text with EvValue.LATEST, but the two are separate constants, so editing one
     * leaves the other as it is.
     */
    const val LATEST = "Latest"
    const val CHANGE_SORT = "Change Search Sort"
    const val RECOMMENDED = "Recommended"
    const val ADD_RECOMMENDED = "Add Recommended"
    const val CALCULATOR = "Loan Calculator"
    const val COMPARE = "Compare"
    const val SAVE = "Save"
    const val HOT_DEALS = "Hot Deals"
    const val TOGGLE_VIEW = "Toggle Search View"
    const val IMAGE_SWIPE = "Image Swipe"
    const val OTHER_CARS = "Other Cars"
    const val DEALER_PROFILE = "Dealer Profile"
    const val KEYWORD_SUGGESTION = "Select Keyword Suggestion"
    const val PLAY_VIDEO = "Play Video"
    const val CARSOME_CERT = "Carsome Certified"
    const val FINANCE = "Finance"
    const val SAVED_SEARCH = "Saved Search"
    const val REFRESH_SAVED_SEARCH = "Refresh Saved Search"
    const val HOME_SEARCH = "Submit Home Search"
    /**
     * Its text differs from LegacyCategory.SCROLL_DEPTH, "News Scroll Depth", so the two never
     * match as strings.
     */
    const val SCROLL_DEPTH = "Scroll Depth"
    const val LEADS = "Leads"
}
