/*
 * Lets the dispatching injector build a new subcomponent for each MyAdFragment instance and then
 * inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.myad.MyAdFragment;

/**
 * Declares the subcomponent that injects MyAdFragment, using bindings from MyAdModule.
 */
@Module(subcomponents = FragmentsModule_MyAdFragment.MyAdFragmentSubcomponent.class)
public abstract class FragmentsModule_MyAdFragment {

    private FragmentsModule_MyAdFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of MyAdFragment finds no entry, and
     * a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MyAdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAdFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = MyAdModule.class)
    public interface MyAdFragmentSubcomponent extends AndroidInjector<MyAdFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in MyAdModule may
         * take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyAdFragment> {
        }
    }
}
