/*
 * Removes an item from the shared comparison list held in ConsumerApplication.mCompareData.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;

public class CompareDataHelper {
    public static void removeCompareItem(CompareModel item) {
        // indexOf matches by equals, and remove(Object) then removes the first element equal to
        // it; an item not in the list leaves the list unchanged.
        int index = ConsumerApplication.mCompareData.indexOf(item);

        if (index >= 0) {
            CompareModel compareItem = ConsumerApplication.mCompareData.get(index);

            if (compareItem != null && ConsumerApplication.mCompareData.size() > 0) {
                ConsumerApplication.mCompareData.remove(compareItem);
            }
        }
    }
}
