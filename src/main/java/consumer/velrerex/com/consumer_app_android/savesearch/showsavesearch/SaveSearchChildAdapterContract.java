/*
 * Defines the row view that SaveSearchChildPresenter drives. Each optional part, such as model,
 * variant, seller type, vehicle type and hot-deals tag, has its own show and hide calls. Model and
 * variant also have separate dot calls. The text setters fill in labels.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

public class SaveSearchChildAdapterContract {
    public interface View {

        void setYearText(String yearText);

        void setPriceText(String priceText);

        void setMakeText(String makeText);

        void showModel();

        void hideModel();

        void setVehicleTypeText(String vehicleTypeText);

        void hideModelDot();

        void showModelDot();

        void showVariantDot();

        void hideVariantDot();

        void setVariantText(String variantName);

        void setLocationText(String locationText);

        void setSellerTypeText(String sellerTypeText);

        void hideSellerType();

        void showSellerType();

        void showModelText(String modelText);

        void showVehicleType();

        void hideVehicleType();

        void showVariant();

        void hideVariant();

        void hideHotDealsTag();

        void showHotDealsTag(int HotdealTitle);
    }
}
