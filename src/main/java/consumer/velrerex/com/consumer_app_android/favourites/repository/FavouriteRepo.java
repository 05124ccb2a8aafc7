/*
 * Lets callers start saved car and saved search downloads and check whether each has finished.
 */
package consumer.velrerex.com.consumer_app_android.favourites.repository;

public interface FavouriteRepo {
    boolean isSaveCarsDataDownloaded();

    void getSaveCars();

    boolean isSavedSearchesDataDownloaded();

    void getSaveSearches();
}
