/*
 * Declares the operations GalleryActivityPresenter calls on its screen, so the presenter depends
 * on this interface rather than on GalleryActivity. The handler and broadcast members support
 * showing and hiding the toolbar and counter in landscape.
 */
package consumer.icarasia.com.consumer_app_android.gallery;

import android.content.Context;
import android.os.Handler;

import java.util.List;

public class GalleryActivityContract {
    /**
     * Package-private, so only classes in the gallery package can implement it.
     */
    interface View {

        void initializeToolbar();

        void setTitleOfToolbar(String title);

        void setImageCountInformation(int position, int imageCount);

        void setGalleryImageAdapter(List<String> listingImages);

        void setGalleryViewPager(int currentPosition, int totalImageCount);

        void setOSHandler();

        boolean isLandscape();

        void registerLocalBroadcastForImageClick();

        void hideViewsWithDelay();

        void unregisterLocalBroadcastForImageClick();

        Handler getOSHandler();

        void removeAllCallbacksFromHandler();

        boolean isToolbarShown();

        void showView();

        void hideView();

        Context getContext();
    }

}
