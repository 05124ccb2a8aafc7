/*
 * Holds a listing id and per-action counters; the constructor sets only listId and views, so every
 * other counter keeps its initial value of 1.
 */
package velrerex.consumer.analytics;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class ListingMetrics {

    @NonNull
    String listId;

    int views = 0;

    int gallerySwipe = 1;

    int phoneShow = 1;

    int phoneCall = 1;

    int phoneSms = 1;

    int favorites = 1;

    int enquiry = 1;

    public ListingMetrics(@NotNull String listId, int views) {
        this.listId = listId;
        this.views = views;
    }

}
