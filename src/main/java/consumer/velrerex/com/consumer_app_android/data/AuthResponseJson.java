/*
 * Holds a login result (token, account id, credentials and a user-type code) and works out who the
 * current user is. isCurrentUserAnonymous reads ConsumerApplication.profileData when it carries a
 * token, and otherwise the login stored in preferences, then reduces its userType to one of three
 * codes. build() turns an instance into the anonymous guest. equals and hashCode use the same five
 * fields.
 */
package consumer.velrerex.com.consumer_app_android.data;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;

public class AuthResponseJson {
    public static final int USER_TYPE_ANONYMOUS = 20;
    public static final int USER_TYPE_EMAIL = 21;
    public static final int USER_TYPE_SOCIAL = 22;
    public static final int NO_USER = 23;
    public static final int USER_LOGIN = 24;
    public static final String ACTION_LOGGED_OUT = "my.carlist.www.ACTION_APP_LOG_OUT";
    public static final String ACTION_SOCIAL_APP_REMOVED = "my.carlist.www.ACTION_SOCIAL_APP_REMOVED";
    public String token;
    public String account_uuid;
    public String username;
    public String password;
    /**
     * Every instance starts as NO_USER until a constructor or build() sets another code.
     */
    public int userType = NO_USER;

    public AuthResponseJson() {
    }

    public AuthResponseJson(int userType) {
        this.userType = userType;
    }

    public AuthResponseJson(String token, String account_uuid, String username, String password, int userType) {
        this.token = token;
        this.account_uuid = account_uuid;
        this.username = username;
        this.password = password;
        this.userType = userType;
    }

    /**
     * Returns a new instance with the same five values; the string references are shared.
     */
    public AuthResponseJson getAuthResponseJson() {
        return new AuthResponseJson(token, account_uuid, username, password, userType);
    }

    @Override
    public String toString() {
        return "AuthResponseJson{" +
                "token='" + token + '\'' +
                ", account_uuid='" + account_uuid + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", userType='" + userType + '\'' +
                '}';
    }


    /**
     * Returns an int code, not a boolean. The result is NO_USER when the source has NO_USER,
     * USER_TYPE_ANONYMOUS for an anonymous source, and USER_LOGIN for any other type; for example,
     * userType 21 or 22 both give 24.
     */
    public static int isCurrentUserAnonymous() {
        int loginResult = NO_USER;
        AuthResponseJson loginResponseJson;
        // profileData is used only if it has a token; otherwise the login is read back from
        // preferences.
        if (ConsumerApplication.profileData != null && ConsumerApplication.profileData.token != null)
            loginResponseJson = ConsumerApplication.profileData.getAuthResponseJson();
        else
            loginResponseJson = ConsumerApplication.getLoginResponseFromPreferences();
        if (loginResponseJson.userType != NO_USER)
            if (loginResponseJson.userType == USER_TYPE_ANONYMOUS)
                loginResult = USER_TYPE_ANONYMOUS;
            else
                loginResult = USER_LOGIN;
        return loginResult;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (o == null) {
                result = false;
            } else if (getClass() != o.getClass()) {
                result = false;
            } else {
                final AuthResponseJson other = (AuthResponseJson) o;
                // Two strings match when both are null or when equals() holds; userType must match
                // exactly.
                if ((token != other.token && (token == null || !token.equals(other.token)))
                        || (account_uuid != other.account_uuid && (account_uuid == null || !account_uuid.equals(other.account_uuid)))
                        || (username != other.username && (username == null || !username.equals(other.username)))
                        ||
                        this.userType != other.userType
                        || (password != other.password && (password == null || !password.equals(other.password)))) {
                    result = false;
                }
            }
        }
        return result;

    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the fields that equals compares, so equal objects hash alike;
        // with every string null and userType 23, the result is 23.
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (account_uuid != null ? account_uuid.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + userType;
        return result;
    }

    /**
     * Changes this instance into the anonymous guest with a fixed username and password, then
     * returns it for chaining; token and account_uuid keep their values.
     */
    public AuthResponseJson build() {
        this.userType = USER_TYPE_ANONYMOUS;
        this.username = "guest@user.example";
        this.password = "ANONYMOUS_PASSWORD_PLACEHOLDER";
        return this;
    }

    /**
     * True for anonymous (20) or no user (23); false for any other code, such as 21 or 22.
     */
    public boolean isCurrentUserSkip() {
        return userType == AuthResponseJson.USER_TYPE_ANONYMOUS
                || userType == AuthResponseJson.NO_USER;
    }


}
