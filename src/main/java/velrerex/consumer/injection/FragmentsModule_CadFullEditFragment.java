/*
 * Makes CadFullEditFragment injectable through dagger-android. A lookup by the fragment's class
 * returns this subcomponent's factory, which builds a subcomponent around the instance and fills
 * its injected members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.edit.CadFullEditFragment;

/**
 * Declares the subcomponent that injects CadFullEditFragment, using bindings from CadFullEditModule.
 */
@Module(subcomponents = FragmentsModule_CadFullEditFragment.CadFullEditFragmentSubcomponent.class)
public abstract class FragmentsModule_CadFullEditFragment {

    /**
     * Not meant to be instantiated; only the annotations and abstract methods matter.
     */
    private FragmentsModule_CadFullEditFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadFullEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadFullEditFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadFullEditModule.class)
    public interface CadFullEditFragmentSubcomponent extends AndroidInjector<CadFullEditFragment> {

        /**
         * Inherits create(instance) from AndroidInjector.Factory, so nothing needs to be added
         * here.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadFullEditFragment> {
        }
    }
}
