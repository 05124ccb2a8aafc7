/*
 * Intent action strings for login, logout, connectivity changes and fetching saved searches, kept
 * here as constants so senders and receivers match them exactly.
 */
package consumer.velrerex.com.consumer_app_android.utility;

public interface ICarIntentConstants {

    public String ICAR_INTENT_LOGOUT_SUCCESSFUL_ACTION = "icar.intent.action.LOGOUT_SUCCESSFUL";
    public String ICAR_INTENT_LOGIN_SUCCESSFUL_ACTION = "icar.intent.action.LOGIN_SUCCESSFUL";
    public String ACTION_GET_ALL_SAVED_SEARCHES = "action.get.all.saved.searches";
    public String ICAR_INTERNET_CONNECTED_ACTION = "icar.intent.action.INTERNET_CONNECTED";
    public String ICAR_INTERNET_DISCONNECTED_ACTION = "icar.intent.action.INTERNET_DISCONNECTED";
}
