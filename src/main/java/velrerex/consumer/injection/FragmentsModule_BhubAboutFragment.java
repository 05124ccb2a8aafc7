/*
 * Registers BhubAboutFragment in the dagger-android injection map. Once this module is part of a
 * component, injecting that fragment creates a fresh subcomponent from its factory and fills the
 * fragment's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.brandinghub.about.BhubAboutFragment;

/**
 * Declares the subcomponent that injects BhubAboutFragment, using bindings from BhubAboutModule.
 */
@Module(subcomponents = FragmentsModule_BhubAboutFragment.BhubAboutFragmentSubcomponent.class)
public abstract class FragmentsModule_BhubAboutFragment {

    /**
     * Private because the module holds only abstract bindings and is never instantiated.
     */
    private FragmentsModule_BhubAboutFragment() {
    }

    /**
     * The map key is the exact fragment class, and Dagger rejects a duplicate ClassKey in the same
     * map.
     */
    @Binds
    @IntoMap
    @ClassKey(BhubAboutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BhubAboutFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = BhubAboutModule.class)
    public interface BhubAboutFragmentSubcomponent extends AndroidInjector<BhubAboutFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BhubAboutFragment> {
        }
    }
}
