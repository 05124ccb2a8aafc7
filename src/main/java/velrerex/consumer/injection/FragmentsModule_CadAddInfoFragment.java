/*
 * Wires CadAddInfoFragment into dagger-android. The factory of its subcomponent is bound into a
 * class-keyed map, and injecting the fragment looks up that entry and builds a subcomponent around
 * the instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoFragment;

/**
 * Declares the subcomponent that injects CadAddInfoFragment, using bindings from CadAddInfoModule.
 */
@Module(subcomponents = FragmentsModule_CadAddInfoFragment.CadAddInfoFragmentSubcomponent.class)
public abstract class FragmentsModule_CadAddInfoFragment {

    private FragmentsModule_CadAddInfoFragment() {
    }

    /**
     * The key is the exact runtime class, so a subclass of CadAddInfoFragment would not find this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CadAddInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadAddInfoFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadAddInfoModule.class)
    public interface CadAddInfoFragmentSubcomponent extends AndroidInjector<CadAddInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadAddInfoFragment> {
        }
    }
}
