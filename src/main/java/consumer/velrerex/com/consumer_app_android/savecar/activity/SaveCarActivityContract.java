/*
 * Pairs a view that installs the saved-car fragment with the presenter action that asks for it.
 */
package consumer.velrerex.com.consumer_app_android.savecar.activity;

public interface SaveCarActivityContract{

    interface View{

        void setSaveCarFragment();

    }

    interface UserActions{

        void loadFragmentOnActivityInitialization();

    }

}
