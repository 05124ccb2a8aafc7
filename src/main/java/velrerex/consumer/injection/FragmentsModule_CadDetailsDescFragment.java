/*
 * Registers CadDetailsDescFragment for member injection through dagger-android. The fragment's
 * class is the key under which its subcomponent factory is found at injection time.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescFragment;

/**
 * Declares the subcomponent that injects CadDetailsDescFragment, using bindings from CadDetailsDescModule.
 */
@Module(subcomponents = FragmentsModule_CadDetailsDescFragment.CadDetailsDescFragmentSubcomponent.class)
public abstract class FragmentsModule_CadDetailsDescFragment {

    /**
     * Private constructor, because the module only holds abstract declarations.
     */
    private FragmentsModule_CadDetailsDescFragment() {
    }

    /**
     * Lookup matches the fragment's exact class, so the ClassKey must name the concrete fragment
     * that requests injection.
     */
    @Binds
    @IntoMap
    @ClassKey(CadDetailsDescFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadDetailsDescFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadDetailsDescModule.class)
    public interface CadDetailsDescFragmentSubcomponent extends AndroidInjector<CadDetailsDescFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadDetailsDescFragment> {
        }
    }
}
