/*
 * Binds CadHideInfoActivity's class key to its subcomponent factory in the multibound map, letting
 * a dispatching injector find the factory by the activity's class and inject that instance through
 * a fresh child graph.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoActivity;

/**
 * Module for mapping {@link CadHideInfoActivity} with {@link CadHideInfoActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadHideInfoActivity.CadHideInfoActivitySubcomponent.class)
public abstract class ActivitiesModule_CadHideInfoActivity {

    @Binds
    @IntoMap
    @ClassKey(CadHideInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadHideInfoActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadHideInfoActivitySubcomponent extends AndroidInjector<CadHideInfoActivity> {

        /**
         * Gets create(activity) from AndroidInjector.Factory; a new subcomponent is produced on
         * every call.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadHideInfoActivity> {
        }
    }

    private ActivitiesModule_CadHideInfoActivity() {
    }
}
