/*
 * Contributes CadFullEditActivity's injector factory to the map keyed by activity class; the
 * component that installs this module becomes the parent of the subcomponent, so its bindings are
 * visible during injection.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.edit.CadFullEditActivity;

/**
 * Module for mapping {@link CadFullEditActivity} with {@link CadFullEditActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadFullEditActivity.CadFullEditActivitySubcomponent.class)
public abstract class ActivitiesModule_CadFullEditActivity {

    @Binds
    @IntoMap
    @ClassKey(CadFullEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadFullEditActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadFullEditActivitySubcomponent extends AndroidInjector<CadFullEditActivity> {

        /**
         * create(activity) comes from AndroidInjector.Factory and returns an injector for that one
         * activity; Dagger writes the body.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadFullEditActivity> {
        }
    }

    private ActivitiesModule_CadFullEditActivity() {
    }
}
