/*
 * Search limits and seller-type labels.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;

public class SearchHelper {

    /**
     * Returns a new instance on each call; no state is kept.
     */
    public static SearchHelper getInstance() {
        SearchHelper instanceItem = new SearchHelper();
        return instanceItem;
    }

    public int getMaxMileageOnCountry() {
        // Fixed values; no country input is read.
        return 150;
    }

    public int getMinYearValueOnCountry() {
        int miniYear = 1970;
        return miniYear;
    }

    public static String getSellerType(String sellerType) {
        // Matching is case-insensitive; any other value, including null, is returned unchanged,
        // since equalsIgnoreCase(null) is false.
        if ("broker".equalsIgnoreCase(sellerType) || "Sales Agent".equalsIgnoreCase(sellerType)) {
            sellerType = ConsumerApplication.app.getString(R.string.dealer);
            return sellerType;
        } else {
            return sellerType;
        }

    }
}
