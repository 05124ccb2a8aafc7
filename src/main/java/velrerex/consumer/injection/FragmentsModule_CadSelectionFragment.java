/*
 * Wires CadSelectionFragment into dagger-android, so a request to inject it finds this
 * subcomponent's factory by class and creates a subcomponent that holds that fragment instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.selection.CadSelectionFragment;

/**
 * Declares the subcomponent that injects CadSelectionFragment, using bindings from CadSelectionModule.
 */
@Module(subcomponents = FragmentsModule_CadSelectionFragment.CadSelectionFragmentSubcomponent.class)
public abstract class FragmentsModule_CadSelectionFragment {

    private FragmentsModule_CadSelectionFragment() {
    }

    /**
     * Lookup uses the exact class, so a subclass of CadSelectionFragment needs its own entry;
     * Dagger rejects a repeated key for the same class.
     */
    @Binds
    @IntoMap
    @ClassKey(CadSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadSelectionFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadSelectionModule.class)
    public interface CadSelectionFragmentSubcomponent extends AndroidInjector<CadSelectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadSelectionFragment> {
        }
    }
}
