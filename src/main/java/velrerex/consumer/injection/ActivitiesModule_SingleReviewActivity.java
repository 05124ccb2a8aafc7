/*
 * Connects SingleReviewActivity to class-keyed injection: its class finds a factory whose
 * subcomponent supplies the activity's dependencies.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.reviews.SingleReviewActivity;

/**
 * Module for mapping the {@link SingleReviewActivity} with {@link SingleReviewActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SingleReviewActivity.SingleReviewActivitySubcomponent.class)
public abstract class ActivitiesModule_SingleReviewActivity {
    /**
     * A repeated SingleReviewActivity key in the same graph would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(SingleReviewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleReviewActivitySubcomponent.Factory factory);

    /**
     * No modules, so no extra bindings are added here.
     */
    @Subcomponent
    public interface SingleReviewActivitySubcomponent extends AndroidInjector<SingleReviewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SingleReviewActivity> {
        }
    }

    /**
     * Blocks instantiation; the module is abstract bindings only.
     */
    private ActivitiesModule_SingleReviewActivity() {
    }
}
