/*
 * Coordinates the gallery screen, reading state from GalleryActivityModel and telling the
 * GalleryActivityContract.View what to show. init must run once after the view's widgets exist,
 * and destroy undoes its landscape broadcast registration. In landscape, page changes and
 * broadcast clicks show or hide the toolbar and counter, with a three-second hide timer.
 */
package consumer.icarasia.com.consumer_app_android.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

public class GalleryActivityPresenter {
    private final GalleryActivityContract.View view;
    private final GalleryActivityModel model;

    public GalleryActivityPresenter(GalleryActivityContract.View view, GalleryActivityModel galleryActivityModel) {
        this.view = view;
        this.model = galleryActivityModel;
    }

    public void init() {
        view.initializeToolbar();
        view.setTitleOfToolbar(model.getTitle());
        view.setImageCountInformation(model.getPosition(), model.getImageCount());
        view.setGalleryImageAdapter(model.getListingImages());
        // Runs after setGalleryImageAdapter, because the view attaches the adapter created there.
        view.setGalleryViewPager(model.getPosition(), model.getImageCount());

        if (view.isLandscape()) {
            // The handler must exist before hideViewsWithDelay posts to it.
            view.setOSHandler();
            view.registerLocalBroadcastForImageClick();
            view.hideViewsWithDelay();
        }
    }

    public void destroy() {
        if (view.isLandscape()) {
            view.unregisterLocalBroadcastForImageClick();
        }
    }

    @NonNull
    public String formatImageCount(int position, int imageCount) {
        // Converts the zero-based index to one-based: position 2 of 5 images gives "3 / 5".
        return (position + 1) + " / " + imageCount;
    }

    public void onPageSelected(int position) {
        model.setImagePosition(position);

        view.setImageCountInformation(model.getPosition(), model.getImageCount());

        if (view.isLandscape()) {
            // Cancels the pending hide so the restarted timer gives a full three seconds from this
            // page change.
            view.removeAllCallbacksFromHandler();

            if (!view.isToolbarShown()) {
                view.showView();
            }

            view.hideViewsWithDelay();
        }
    }

    public void imageClick() {
        // Any pending hide is cancelled; after a click the views stay in their new state until the
        // next page change or click.
        view.removeAllCallbacksFromHandler();

        if (view.isToolbarShown()) {
            view.hideView();
        } else {
            view.showView();
        }
    }

    public void setResult(Activity activity) {
        Intent data = new Intent();
        // The result carries the index as an int under EXTRA_TEXT, the same key the title arrives
        // under.
        data.putExtra(Intent.EXTRA_TEXT, model.getPosition());

        activity.setResult(Activity.RESULT_OK, data);
    }
}
