/*
 * Makes CadVariantFragment injectable through dagger-android by mapping its class to the factory
 * of a subcomponent built on CadVariantModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.selection.variant.CadVariantFragment;

/**
 * Declares the subcomponent that injects CadVariantFragment, using bindings from CadVariantModule.
 */
@Module(subcomponents = FragmentsModule_CadVariantFragment.CadVariantFragmentSubcomponent.class)
public abstract class FragmentsModule_CadVariantFragment {

    /**
     * Never instantiated; the class exists for its annotations.
     */
    private FragmentsModule_CadVariantFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadVariantFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadVariantFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadVariantModule.class)
    public interface CadVariantFragmentSubcomponent extends AndroidInjector<CadVariantFragment> {

        /**
         * create(fragment) comes from AndroidInjector.Factory and makes the fragment available as
         * a binding inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadVariantFragment> {
        }
    }
}
