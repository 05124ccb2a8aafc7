/*
 * Declares how saved cars are loaded for a fragment; the repository itself acts as the cursor
 * loader's callbacks and reports back through LoadSavedCarCallback.
 */
package consumer.velrerex.com.consumer_app_android.savecar.repository;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;

public interface SaveCarRepository extends LoaderManager.LoaderCallbacks<Cursor>{
    void getSavedCars(LoadSavedCarCallback callback, Fragment fragment);
    interface LoadSavedCarCallback{
        void onSavedCarLoaded(Cursor cursor);
        void onSaveCarReset();
    }
}
