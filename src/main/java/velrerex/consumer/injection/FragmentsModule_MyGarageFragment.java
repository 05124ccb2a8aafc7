/*
 * Lets the dispatching injector build a new subcomponent for each MyGarageFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.mygarage.MyGarageFragment;

/**
 * Declares the subcomponent that injects MyGarageFragment, using bindings from MyGarageModule.
 */
@Module(subcomponents = FragmentsModule_MyGarageFragment.MyGarageFragmentSubcomponent.class)
public abstract class FragmentsModule_MyGarageFragment {

    private FragmentsModule_MyGarageFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of MyGarageFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MyGarageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyGarageFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = MyGarageModule.class)
    public interface MyGarageFragmentSubcomponent extends AndroidInjector<MyGarageFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in MyGarageModule
         * may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyGarageFragment> {
        }
    }
}
