/*
 * Serializable record of the last call and last message times for a listing. Both getters pass the
 * raw field through a date helper's formatDateAsPretty instead of returning it unchanged.
 */
package consumer.velrerex.com.consumer_app_android.json;

import consumer.icarasia.com.consumer_app_android.helper.ICarDateUtil;

import java.io.Serializable;

public class CallMessageInfo implements Serializable {

	public String listing_id;

	public String last_called_on;

	public String last_messaged_on;


	public String getLastCalledOn() {
		return ICarDateUtil.formatDateAsPretty(last_called_on);
	}

	public String getLastMessagedOn() {
			return ICarDateUtil.formatDateAsPretty(last_messaged_on);
	}

}
