/*
 * Lets the dispatching injector build a new subcomponent for each LoginFragment instance and then
 * inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.loginsignup.login.LoginFragment;

/**
 * Declares the subcomponent that injects LoginFragment, using bindings from LoginModule.
 */
@Module(subcomponents = FragmentsModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class FragmentsModule_LoginFragment {

    private FragmentsModule_LoginFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of LoginFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = LoginModule.class)
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in LoginModule may
         * take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {
        }
    }
}
