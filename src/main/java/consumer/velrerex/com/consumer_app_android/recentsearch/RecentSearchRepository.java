/*
 * Declares an empty class with no members; RecentSearchModel has a field of this type.
 */
package consumer.velrerex.com.consumer_app_android.recentsearch;

public class RecentSearchRepository {
    
}
