/*
 * Lets the dispatching injector build a new subcomponent for each MyHomeFragment instance and then
 * inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.home.MyHomeFragment;

/**
 * Declares the subcomponent that injects MyHomeFragment, using bindings from HomeModule.
 */
@Module(subcomponents = FragmentsModule_HomeFragment.MyHomeFragmentSubcomponent.class)
public abstract class FragmentsModule_HomeFragment {

    private FragmentsModule_HomeFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of MyHomeFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MyHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyHomeFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = HomeModule.class)
    public interface MyHomeFragmentSubcomponent extends AndroidInjector<MyHomeFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in HomeModule may
         * take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyHomeFragment> {
        }
    }
}
