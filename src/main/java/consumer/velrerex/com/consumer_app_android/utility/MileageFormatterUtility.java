/*
 * Builds the mileage label for a listing. If the condition is null or anything other than "New"
 * (case-insensitive), it uses the mileage range, falls back to the single mileage value, and adds
 * the km label. Otherwise it returns the condition text unchanged.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;

/**
 * Util class for formatting mileage
 */
public class MileageFormatterUtility {

    public static final String formateMileage(String carCondition , String resultMileage , String mileage_range ){

        // "-" means no usable value was found. It is returned as it is, without the unit.
        String mileage = "-";


        if (carCondition == null || !"New".equalsIgnoreCase(carCondition)) {

            // Rejects null, empty, "null" and "0" ranges: each of these
            // falls back to resultMileage.
            if (((mileage_range != null && !mileage_range.equals(""))
                    && (mileage_range != null && !"null".equalsIgnoreCase(mileage_range)))
                    && !"0".equalsIgnoreCase(mileage_range)) {// this is to stop empty mileage which is wrong.
                mileage = mileage_range;
            } else if ((resultMileage != null && !resultMileage.equals("") && (resultMileage != null && !"null".equalsIgnoreCase(resultMileage)))) {
                mileage = resultMileage;
            }

            if (!"-".equals(mileage)) {
                try {
                    // Example: a range of "10000" becomes the country's formatted form followed by
                    // the km label. If formatting throws, the raw "10000" gets the label instead.
                    mileage = ConsumerApplication.mCountry.getFormattedMileage(mileage) + " " + ConsumerApplication.app.getString(R.string.lbl_km);
                } catch (Exception e) {
                    mileage = mileage + " " + ConsumerApplication.app.getString(R.string.lbl_km);
                }
            }
            return mileage ;
        }

        // A "New" condition is returned in the caller's own casing, for example "NEW".
        return carCondition ;

    }
}
