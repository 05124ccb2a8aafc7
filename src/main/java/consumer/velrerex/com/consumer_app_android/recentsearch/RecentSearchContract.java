/*
 * Declares the calls between the recent-search screen and its presenter: user actions going in,
 * and the three ways the view can show the list.
 */
package consumer.velrerex.com.consumer_app_android.recentsearch;

import java.util.ArrayList;

public class RecentSearchContract {
	
	public interface UserActions {

		void addToRecentSearch(RecentSearchModel recentSearchModel);

		void clearRecentSearch();
		
	}
	
	public interface View {

        void showAllRecentSearch(ArrayList<RecentSearchModel> array);
        void showEmptyRecentSearch();
        void showConfirmationDialog();

	}

}
