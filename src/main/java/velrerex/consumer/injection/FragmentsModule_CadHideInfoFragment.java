/*
 * Provides the injection path for CadHideInfoFragment: dagger-android looks up the factory stored
 * here by class and uses it to build a subcomponent for each fragment instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.hideinfo.CadHideInfoFragment;

/**
 * Declares the subcomponent that injects CadHideInfoFragment, using bindings from CadHideInfoModule.
 */
@Module(subcomponents = FragmentsModule_CadHideInfoFragment.CadHideInfoFragmentSubcomponent.class)
public abstract class FragmentsModule_CadHideInfoFragment {

    /**
     * Private, because Dagger reads this abstract module and never constructs it.
     */
    private FragmentsModule_CadHideInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadHideInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadHideInfoFragmentSubcomponent.Factory builder);

    /**
     * The fragment passed to the factory becomes a binding, so CadHideInfoModule can depend on it
     * directly.
     */
    @Subcomponent(modules = CadHideInfoModule.class)
    public interface CadHideInfoFragmentSubcomponent extends AndroidInjector<CadHideInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadHideInfoFragment> {
        }
    }
}
