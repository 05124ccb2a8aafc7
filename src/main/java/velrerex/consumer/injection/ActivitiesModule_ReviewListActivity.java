/*
 * Lets ReviewListActivity receive injected fields: a factory stored under its class creates a
 * subcomponent for each activity instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.reviews.ReviewListActivity;

/**
 * Module for mapping the {@link ReviewListActivity} with {@link ReviewListActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ReviewListActivity.ReviewListActivitySubcomponent.class)
public abstract class ActivitiesModule_ReviewListActivity {
    /**
     * The parameter type tells Dagger which generated factory to place in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(ReviewListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewListActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ReviewListActivitySubcomponent extends AndroidInjector<ReviewListActivity> {
        /**
         * create(activity) puts the activity into the new subcomponent's graph; inject then fills
         * its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewListActivity> {
        }
    }

    /**
     * Private; no instance is ever needed.
     */
    private ActivitiesModule_ReviewListActivity() {
    }
}
