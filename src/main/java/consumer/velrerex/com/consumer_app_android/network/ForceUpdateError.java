/*
 * Volley error type with no message or extra fields, recognisable only by its class.
 */
package consumer.velrerex.com.consumer_app_android.network;

import com.android.volley.VolleyError;

public class ForceUpdateError extends VolleyError {
	
	public ForceUpdateError(){
		
	}
	
}
