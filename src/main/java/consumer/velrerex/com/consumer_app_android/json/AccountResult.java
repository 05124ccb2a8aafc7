/*
 * JSON data holder for an account: full name, several phone numbers, featured, verified, trusted
 * and saved flags, a username and a list of profiles.
 */
package consumer.velrerex.com.consumer_app_android.json;

import java.util.ArrayList;

public class AccountResult {

	public String		full_name;
	public String		mobile_phone;
	public String		other_phone;
	public String		whatsapp;
	public boolean		featured;
	public boolean		is_verified;
	public boolean		is_trusted;
	public ArrayList<Profiles>	profiles;
	public String		username;
	public String		main_phone;
	public String		forwarding_number;
	public String		business_phone;
	public boolean		is_saved;
}
