/*
 * Builds an AnalyticModel that describes one tracked event from an event-type constant and
 * optional arguments. The returned model carries a category, an action, a label and an optional
 * custom dimension. It can be passed to AnalyticsUtility.sendAnalytic, which turns those fields
 * into a tracker event hit.
 */
package consumer.velrerex.com.consumer_app_android.analytics;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticData {
	public static final int MESSAGE = 0;
	public static final int CALL = 1;
	public static final int SAVE_CAR = 2;
	public static final int UN_SAVE_CAR = 3;
	public static final int HAMBURGER_NAVIGATION = 4;
	public static final int SORT_BY_DIALOG = 5;
	public static final int MESSAGE_DIALOG = 6;
	public static final int CALCULATOR_FROM_DETAIL_SCREEN = 7;

	/**
	 * Source retention means this IntDef exists only for lint, which flags callers passing an int
	 * other than the eight constants above; nothing of it is kept at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({MESSAGE, CALL, SAVE_CAR, UN_SAVE_CAR ,HAMBURGER_NAVIGATION,SORT_BY_DIALOG, MESSAGE_DIALOG, CALCULATOR_FROM_DETAIL_SCREEN})
	public @interface AnalyticDataType {
	}

	/**
	 * The listing types (MESSAGE, CALL, SAVE_CAR, UN_SAVE_CAR, CALCULATOR_FROM_DETAIL_SCREEN) read
	 * param[0] as a String listing id and store it in custom dimension 1. Called with no
	 * arguments, they throw ArrayIndexOutOfBoundsException, and a non-String first argument throws
	 * ClassCastException. The three navigation types ignore param and leave the dimension index at
	 * 0 and the value null.
	 */
	public static AnalyticModel createData(@NonNull @AnalyticDataType int type, @Nullable Object... param) {

		AnalyticModel data = new AnalyticModel();
		// mType is set before the switch, so a value matching no case still returns a model with
		// mType set and every string field null.
		data.mType = type;

		switch (type) {
			case MESSAGE: {
				String listingId = (String) param[0];
				data.mCategory = "Leads";
				data.mAction = "Submit";
				data.mLabel = "Message";
				data.mCustomDimensionIndex = 1;
				data.mCustomDimensionValue = listingId;
				break;
			}
			case CALL: {
				String listingId = (String) param[0];
				data.mCategory = "Leads";
				data.mAction = "Click";
				data.mLabel = "Call";
				data.mCustomDimensionIndex = 1;
				data.mCustomDimensionValue = listingId;
				break;
			}
			case SAVE_CAR: {
				String listingId = (String) param[0];
				data.mCategory = "Listing Action";
				data.mAction = "Click";
				data.mLabel = "Save Car";
				data.mCustomDimensionIndex = 1;
				data.mCustomDimensionValue = listingId;
				break;
			}
			case UN_SAVE_CAR: {
				String listingId = (String) param[0];
				data.mCategory = "Listing Action";
				// An optional second argument overrides the action: createData(UN_SAVE_CAR, "123",
				// "Swipe") gives action "Swipe", while createData(UN_SAVE_CAR, "123") keeps
				// "Click"; with three or more arguments the test fails and "Click" is used.
				data.mAction = param.length == 2 ? (String) param[1] : "Click";
				data.mLabel = "Unsave Car";
				data.mCustomDimensionIndex = 1;
				data.mCustomDimensionValue = listingId;
				break;
			}

			case HAMBURGER_NAVIGATION: {
				data.mCategory = "Navigation";
				data.mAction = "Modal";
				data.mLabel = "App Side Menu";
				break;
			}
			case SORT_BY_DIALOG: {
				data.mCategory = "Navigation";
				data.mAction = "Modal";
				data.mLabel = "Sort Dialog";
				break;
			}
			case MESSAGE_DIALOG: {
				data.mCategory = "Navigation";
				data.mAction = "Modal";
				data.mLabel = "Message Dialog";
				break;
			}
			case CALCULATOR_FROM_DETAIL_SCREEN: {
				String listingId = (String) param[0];
				data.mCategory = "Listing Action";
				data.mAction = "Click";
				data.mLabel = "Calculator";
				data.mCustomDimensionIndex = 1;
				data.mCustomDimensionValue = listingId;
				break;
			}
		}
		return data;
	}
}
