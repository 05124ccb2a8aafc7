/*
 * Contributes the injector factory for CadSelectionActivity to the map keyed by activity class, so
 * that a dispatching injector handed this activity finds the factory and injects it through a new
 * child graph.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.selection.CadSelectionActivity;

/**
 * Module for mapping {@link CadSelectionActivity} with {@link CadSelectionActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadSelectionActivity.CadSelectionActivitySubcomponent.class)
public abstract class ActivitiesModule_CadSelectionActivity {

    @Binds
    @IntoMap
    @ClassKey(CadSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadSelectionActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadSelectionActivitySubcomponent extends AndroidInjector<CadSelectionActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadSelectionActivity> {
        }
    }

    /**
     * The private constructor keeps the module from being instantiated; Dagger uses only its
     * annotations.
     */
    private ActivitiesModule_CadSelectionActivity() {
    }
}
