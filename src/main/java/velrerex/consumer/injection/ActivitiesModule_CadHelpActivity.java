/*
 * Adds CadHelpActivity to the injector factory map keyed by class; injecting one builds a
 * subcomponent for that instance, and nothing is injected unless this module is installed in a
 * component.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.help.CadHelpActivity;

/**
 * Module for mapping {@link CadHelpActivity} with {@link CadHelpActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadHelpActivity.CadHelpActivitySubcomponent.class)
public abstract class ActivitiesModule_CadHelpActivity {

    @Binds
    @IntoMap
    @ClassKey(CadHelpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadHelpActivitySubcomponent.Factory factory);

    /**
     * No modules are listed, so each dependency must come from the parent.
     */
    @Subcomponent
    public interface CadHelpActivitySubcomponent extends AndroidInjector<CadHelpActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadHelpActivity> {
        }
    }

    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private ActivitiesModule_CadHelpActivity() {
    }
}
