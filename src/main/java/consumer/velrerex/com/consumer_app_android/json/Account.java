/*
 * JSON wrapper whose single field carries the account payload under result.
 */
package consumer.velrerex.com.consumer_app_android.json;

public class Account {

	public AccountResult	result;
}
