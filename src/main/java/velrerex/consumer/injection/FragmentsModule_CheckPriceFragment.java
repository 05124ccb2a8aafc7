/*
 * Lets dagger-android inject CheckPriceFragment: the fragment's class maps to this subcomponent's
 * factory, which creates one subcomponent with CheckPriceModule bindings for each injected
 * instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.mygarage.checkprice.CheckPriceFragment;

/**
 * Declares the subcomponent that injects CheckPriceFragment, using bindings from CheckPriceModule.
 */
@Module(subcomponents = FragmentsModule_CheckPriceFragment.CheckPriceFragmentSubcomponent.class)
public abstract class FragmentsModule_CheckPriceFragment {

    /**
     * Private, since the module is only a set of abstract declarations.
     */
    private FragmentsModule_CheckPriceFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CheckPriceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckPriceFragmentSubcomponent.Factory builder);

    /**
     * Anything CheckPriceModule provides here can take the fragment itself as an input, because
     * the factory binds it.
     */
    @Subcomponent(modules = CheckPriceModule.class)
    public interface CheckPriceFragmentSubcomponent extends AndroidInjector<CheckPriceFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckPriceFragment> {
        }
    }
}
