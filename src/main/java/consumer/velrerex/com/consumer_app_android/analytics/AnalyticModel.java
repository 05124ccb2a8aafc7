/*
 * Plain mutable holder for one event's category, action, label and custom dimension.
 */
package consumer.velrerex.com.consumer_app_android.analytics;

public final class AnalyticModel {
	public int mType;
	public String mCategory;
	public String mAction;
	public String mLabel;
	public int mCustomDimensionIndex;
	public String mCustomDimensionValue;
}
