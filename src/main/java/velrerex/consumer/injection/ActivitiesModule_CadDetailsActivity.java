/*
 * Maps CadDetailsActivity's class to a subcomponent factory in the multibound injector map; the
 * activity is looked up by its exact runtime class, so a subclass of it would not match this
 * entry.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.details.CadDetailsActivity;

/**
 * Module for mapping {@link CadDetailsActivity} with {@link CadDetailsActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadDetailsActivity.CadDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_CadDetailsActivity {

    @Binds
    @IntoMap
    @ClassKey(CadDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadDetailsActivitySubcomponent.Factory factory);

    /**
     * Without modules, the subcomponent offers only inherited bindings plus the activity instance.
     */
    @Subcomponent
    public interface CadDetailsActivitySubcomponent extends AndroidInjector<CadDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadDetailsActivity> {
        }
    }

    private ActivitiesModule_CadDetailsActivity() {
    }
}
