/*
 * Registers SavedCarFragment in the fragment injector map. On injection, its factory is looked up
 * by class and used to create a subcomponent with SavedCarModule, which then fills the fragment's
 * fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.savecar.SavedCarFragment;

/**
 * Declares the subcomponent that injects SavedCarFragment, using bindings from SavedCarModule.
 */
@Module(subcomponents = FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.class)
public abstract class FragmentsModule_SavedCarFragment {

    private FragmentsModule_SavedCarFragment() {
    }

    /**
     * Lookup is by the fragment's exact runtime class, so a subclass of SavedCarFragment would not
     * match.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedCarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedCarFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent is created for each injection, and the injected SavedCarFragment is bound
     * inside it.
     */
    @Subcomponent(modules = SavedCarModule.class)
    public interface SavedCarFragmentSubcomponent extends AndroidInjector<SavedCarFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedCarFragment> {
        }
    }
}
