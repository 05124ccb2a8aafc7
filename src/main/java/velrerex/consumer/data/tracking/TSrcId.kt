/*
 * Screen and feature ids, each a prefix, a colon and a short name, grouped here by prefix.
 * TrackingRepository.trackScreen compares the id it is given with the last one to skip repeats,
 * and later events default their sourceId to that id, so each screen needs a stable id distinct
 * from every other screen's.
 */
package velrerex.consumer.data.tracking

object TSrcId {

    const val HOME_SCREEN = "cad:home_scr"

    const val SEARCH_BASIC = "cad:basic_search"

    const val NEWS_HOME = "cns:home"
    const val NEWS_DETAILS = "cns:details"
    const val NEWS_SEARCH = "cns:search"
    const val NEWS_SEARCH_RESULT = "cns:search_res"

    /**
     * Sign-up, login and password recovery ids share the aut: prefix.
     */
    const val SIGN_UP = "aut:sign_up"
    const val LOGIN = "aut:login"
    const val LOGIN_SELECTION = "aut:login_sel"
    const val FORGOT_PASSWORD = "aut:forget_pwd"

    const val PROFILE = "usr:profile"
    const val PROFILE_INFO = "usr:profile_info"
    const val CHANGE_PWD = "app:login_user_prof_info_change_pwd_det"

    const val HELP_FEEDBACK = "app:help_feedback"
    const val SELECT_LANGUAGE = "app:sel_lang"
    const val PRIVACY_POLICY = "app:privacy_policy_term_use"
    const val PRIVACY_TERMS_LIST = "app:privacy_terms"
    const val TERMS_OF_USE = "app:terms_cond_use"
    const val TERMS_ADVERTISERS = "app:terms_cond_adv"
    const val PDPA_NOTICE = "app:per_dat_protect_notice"

    const val SAVED_CAR_LIST = "cad:sav_vehicle_list"
    const val SAVED_SEARCH_LIST = "cad:sav_search_list"
    const val SAVED_SEARCH_DETAILS = "cad:sav_search_det"

    const val INBOX_ALL = "inb:notify_all"

    const val LISTING_DETAILS = "cad:details"
    const val USER_REVIEW = "cad:usr_rev"
    const val BHUB_LISTINGS = "cad:brand_hub_list"
    const val BHUB_LOCATIONS = "cad:brand_hub_loc"
    const val BHUB_ABOUT = "cad:brand_hub_about"
    const val COMPARE_CAR_OVERVIEW = "cad:comp_vehicle_over"
    const val LOAN_CALCULATOR = "cad:loan_calc"

    /**
     * Seller contact ids, one per contact channel, all under the cad: prefix.
     */
    const val CONTACT_SELLER = "cad:con_sel"
    const val LINE_SELLER = "cad:line_sel"
    const val WHATSAPP_SELLER = "cad:wha_sel"

    /**
     * Four tutorial ids under the tut: prefix.
     */
    const val START_DREAM_CAR = "tut:gs_dream_vehicle"
    const val START_SECURE_TRUSTED = "tut:gs_secure_trusted"
    const val START_SELL_YOUR_CAR = "tut:sell_your_vehicle"
    const val START_STAY_UPDATED = "tut:stay_upd"

    /**
     * Five ids under the pvs: prefix, one per screen from PVS_INVENTORY to PVS_CREATE_AD.
     */
    const val PVS_INVENTORY = "pvs:private_sel_main_home"
    const val PVS_AD_SELECTION = "pvs:private_sel_home"
    const val PVS_AD_DETAILS = "pvs:private_sel_ad_det"
    const val PVS_AD_CONTACT_INFO = "pvs:private_sel_ad_det_contact"
    const val PVS_CREATE_AD = "pvs:private_sel_create_ad"

    /**
     * Search results use the app: prefix, not cad: as SEARCH_BASIC does.
     */
    const val SEARCH_RESULT = "app:search_vehicle"
}
