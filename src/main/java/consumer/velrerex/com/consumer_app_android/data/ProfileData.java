/*
 * Holds a user's profile and account fields as public fields on top of AuthResponseJson;
 * getAccountUUID returns the inherited account_uuid.
 */
package consumer.velrerex.com.consumer_app_android.data;

import consumer.velrerex.com.consumer_app_android.json.Profiles;

import java.util.ArrayList;

public class ProfileData extends AuthResponseJson {


    public String email;
    public String mobile_phone;
    public String accessToken;
    public String userid;
    public String first_name;
    public String last_name;
    public String type;
    public ArrayList<Profiles> profiles;


    public String getAccountUUID() {
        return account_uuid;
    }

}
