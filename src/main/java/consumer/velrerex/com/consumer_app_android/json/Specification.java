/*
 * Holds a single transmission string from a specification object.
 */
package consumer.velrerex.com.consumer_app_android.json;

public class Specification {

	public String	transmission;
}
