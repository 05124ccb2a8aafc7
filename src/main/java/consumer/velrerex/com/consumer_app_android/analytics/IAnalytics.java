/*
 * Single-method contract that each analytics provider implements to receive an AnalyticModel.
 */
package consumer.velrerex.com.consumer_app_android.analytics;

interface IAnalytics {
	void sendAnalytic(AnalyticModel model);
}
