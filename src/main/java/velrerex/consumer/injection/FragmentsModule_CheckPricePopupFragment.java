/*
 * Registers CheckPricePopupFragment with dagger-android by putting its subcomponent factory in the
 * map keyed by fragment class. Injection then builds a subcomponent backed by
 * CheckPricePopupModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.mygarage.checkprice.CheckPricePopupFragment;

/**
 * Declares the subcomponent that injects CheckPricePopupFragment, using bindings from CheckPricePopupModule.
 */
@Module(subcomponents = FragmentsModule_CheckPricePopupFragment.CheckPricePopupFragmentSubcomponent.class)
public abstract class FragmentsModule_CheckPricePopupFragment {

    private FragmentsModule_CheckPricePopupFragment() {
    }

    /**
     * Keyed separately from CheckPriceFragment, so each of the two fragments matches only its own
     * exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(CheckPricePopupFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckPricePopupFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CheckPricePopupModule.class)
    public interface CheckPricePopupFragmentSubcomponent extends AndroidInjector<CheckPricePopupFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckPricePopupFragment> {
        }
    }
}
