/*
 * Holds the gallery state taken from the launching intent: toolbar title, image list and current
 * page index. Only the index changes afterwards, as the presenter records page selections.
 */
package consumer.icarasia.com.consumer_app_android.gallery;

import android.content.Intent;

import java.util.List;

public class GalleryActivityModel {
    private final String title;
    private final List<String> listingImages;
    /**
     * Starts at the IMAGE_POSITION extra, or 0 when absent; the presenter updates it on each page
     * change and returns it as the activity result.
     */
    private int imagePosition;

    public GalleryActivityModel(Intent intent) {
        this.imagePosition = intent.getIntExtra(GalleryActivity.IMAGE_POSITION, 0);
        this.title = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Unchecked cast: the extra must hold a Serializable List of strings, and a missing extra
        // leaves this null.
        this.listingImages = (List<String>) intent.getSerializableExtra(GalleryActivity.IMAGE_LISTINGS);
    }

    public List<String> getListingImages() {
        return listingImages;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    /**
     * Dereferences the list, so the IMAGE_LISTINGS extra must be present.
     */
    public int getImageCount() {
        return listingImages.size();
    }
}
