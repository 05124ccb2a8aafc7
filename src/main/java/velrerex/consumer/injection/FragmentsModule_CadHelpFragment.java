/*
 * Hooks CadHelpFragment into dagger-android injection. Its subcomponent factory is mapped from the
 * fragment class, and each injection creates a subcomponent that reads bindings from
 * CadHelpModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.help.CadHelpFragment;

/**
 * Declares the subcomponent that injects CadHelpFragment, using bindings from CadHelpModule.
 */
@Module(subcomponents = FragmentsModule_CadHelpFragment.CadHelpFragmentSubcomponent.class)
public abstract class FragmentsModule_CadHelpFragment {

    private FragmentsModule_CadHelpFragment() {
    }

    /**
     * The ClassKey must match the concrete runtime class of the fragment being injected; otherwise
     * this entry is never found.
     */
    @Binds
    @IntoMap
    @ClassKey(CadHelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadHelpFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadHelpModule.class)
    public interface CadHelpFragmentSubcomponent extends AndroidInjector<CadHelpFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadHelpFragment> {
        }
    }
}
