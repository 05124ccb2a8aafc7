/*
 * Facet buckets from a search response, with one string-to-string map for each attribute: city,
 * nickname label, area, make, variant, state, color and body.
 */
package consumer.velrerex.com.consumer_app_android.json;

import java.util.HashMap;

public class Facets {

	public HashMap<String, String> city;
	
	public HashMap<String, String> nickname_label;

	public HashMap<String, String> area;

	public HashMap<String, String> make;

	public HashMap<String, String> variant;

	public HashMap<String, String> state;

	public HashMap<String, String> color;

	public HashMap<String, String> body;

}
