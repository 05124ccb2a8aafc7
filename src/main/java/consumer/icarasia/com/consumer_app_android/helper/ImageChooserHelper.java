/*
 * Chooses the image-size name used in image paths from a DisplayMetrics density constant, with one
 * method for detail images and one for thumbnails.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import android.util.DisplayMetrics;

public class ImageChooserHelper {
    public final String getImagePathForDetail(int density) {
        // Densities without a case, such as DENSITY_XXXHIGH or DENSITY_TV, keep this default.
        String imagePath = "gallery";
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM: {
                imagePath = "main-m";
            }
            break;
            case DisplayMetrics.DENSITY_HIGH: {
                imagePath = "main-l";
            }
            break;
            case DisplayMetrics.DENSITY_XXHIGH: {
                imagePath = "gallery";
            }
            break;

            case DisplayMetrics.DENSITY_XHIGH: {
                imagePath = "gallery";
            }
            break;
        }
        return imagePath;
    }
    public final String getImagePathForThumbnails(int density) {
        // Only low and medium densities change the result; every other density, including XXHIGH,
        // returns this default.
        String imagePath = "main-s";
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM: {
                imagePath = "thumb-l";
            }
            break;
            case DisplayMetrics.DENSITY_HIGH: {
                imagePath = "main-s";
            }
            break;
            case DisplayMetrics.DENSITY_XHIGH: {
                imagePath = "main-s";
            }
            break;


        }
        return imagePath;
    }
}
