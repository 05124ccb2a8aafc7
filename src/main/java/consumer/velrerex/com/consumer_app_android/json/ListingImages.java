/*
 * Serializable image entry that wraps a Path holding the image's gallery string.
 */
package consumer.velrerex.com.consumer_app_android.json;

import java.io.Serializable;

public class ListingImages implements Serializable
{
    public Path path;
}
