/*
 * Defines the view and user-action interfaces for placing the saved-search fragment.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

public interface SaveSearchActivityContract {

    interface View {
        void setSaveSearchFragment();
    }

    interface UserActions {
        void loadSaveSearchFragmentOnActivityInit();
    }
}
