/*
 * Adds DetailsActivity's injector factory to the class-keyed map; each injected DetailsActivity
 * gets its own subcomponent, built by this factory from that instance and the parent component's
 * bindings.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.DetailsActivity;

/**
 * Module for mapping {@link DetailsActivity} with {@link DetailsActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_DetailsActivity.DetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_DetailsActivity {

    @Binds
    @IntoMap
    @ClassKey(DetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailsActivitySubcomponent.Factory factory);

    /**
     * No modules are listed, so nothing is bound here but the activity itself.
     */
    @Subcomponent
    public interface DetailsActivitySubcomponent extends AndroidInjector<DetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailsActivity> {
        }
    }

    private ActivitiesModule_DetailsActivity() {
    }
}
