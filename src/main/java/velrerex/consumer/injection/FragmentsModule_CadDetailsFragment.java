/*
 * Lets dagger-android inject CadDetailsFragment by putting its subcomponent factory in the
 * class-keyed injector map. The subcomponent then draws on CadDetailsModule and on the fragment
 * instance passed to create().
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.details.CadDetailsFragment;

/**
 * Declares the subcomponent that injects CadDetailsFragment, using bindings from CadDetailsModule.
 */
@Module(subcomponents = FragmentsModule_CadDetailsFragment.CadDetailsFragmentSubcomponent.class)
public abstract class FragmentsModule_CadDetailsFragment {

    private FragmentsModule_CadDetailsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadDetailsFragmentSubcomponent.Factory builder);

    /**
     * A new instance of this subcomponent is made for each injected fragment, so two fragment
     * instances never share one subcomponent.
     */
    @Subcomponent(modules = CadDetailsModule.class)
    public interface CadDetailsFragmentSubcomponent extends AndroidInjector<CadDetailsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadDetailsFragment> {
        }
    }
}
