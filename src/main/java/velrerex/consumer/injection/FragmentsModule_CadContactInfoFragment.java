/*
 * Connects CadContactInfoFragment to the dagger-android per-class injector map. Each injection of
 * the fragment builds a subcomponent from this module's factory, and CadContactInfoModule supplies
 * the fragment's dependencies.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.contact.CadContactInfoFragment;

/**
 * Declares the subcomponent that injects CadContactInfoFragment, using bindings from CadContactInfoModule.
 */
@Module(subcomponents = FragmentsModule_CadContactInfoFragment.CadContactInfoFragmentSubcomponent.class)
public abstract class FragmentsModule_CadContactInfoFragment {

    private FragmentsModule_CadContactInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadContactInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadContactInfoFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadContactInfoModule.class)
    public interface CadContactInfoFragmentSubcomponent extends AndroidInjector<CadContactInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadContactInfoFragment> {
        }
    }
}
