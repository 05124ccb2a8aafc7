/*
 * Profile entry of an account: its id, its type and a type id.
 */
package consumer.velrerex.com.consumer_app_android.json;

public class Profiles {

	public String	profile_id;
	public String	profile_type;
	public String	profile_type_id;
}
