/*
 * Registers CadVariantActivity's subcomponent factory in the class-keyed injector map; a component
 * must install this module for the entry to exist, and the subcomponent then inherits that
 * component's bindings.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.selection.variant.CadVariantActivity;

/**
 * Module for mapping {@link CadVariantActivity} with {@link CadVariantActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadVariantActivity.CadVariantActivitySubcomponent.class)
public abstract class ActivitiesModule_CadVariantActivity {

    /**
     * Binding the same class key twice within one component is rejected at build time as a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(CadVariantActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadVariantActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadVariantActivitySubcomponent extends AndroidInjector<CadVariantActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadVariantActivity> {
        }
    }

    private ActivitiesModule_CadVariantActivity() {
    }
}
