/*
 * Volley error with an optional message that getMessage returns directly, so an error built with
 * no arguments reports null.
 */
package consumer.velrerex.com.consumer_app_android.network;

import com.android.volley.VolleyError;

public class BadParameterError extends VolleyError {

	private static final long serialVersionUID = 1L;

	private String message;
	
	public BadParameterError(){
		
	}
	
	public BadParameterError(String message){
		this.message = message;
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	
}
