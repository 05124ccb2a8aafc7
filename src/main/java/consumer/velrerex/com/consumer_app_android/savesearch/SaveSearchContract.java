/*
 * Lists what the view for naming a new saved search provides: the entered title, string-resource
 * errors for an empty or duplicate title, and the naming dialog.
 */
package consumer.velrerex.com.consumer_app_android.savesearch;

import android.support.annotation.StringRes;

public class SaveSearchContract {

    public interface AddSearchView {

        String getSaveSearchTitle();

        void showTitleEmptyError(@StringRes int message);

        void showTitleAlreadyExistError(@StringRes int message);

        void showDialog(String title);
    }
}
