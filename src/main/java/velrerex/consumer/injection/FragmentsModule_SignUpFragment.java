/*
 * Adds SignUpFragment to the fragment injector map. An injection request looks up this factory by
 * the fragment's class, builds a subcomponent with SignUpModule and the fragment bound, and
 * injects the fragment's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.loginsignup.signup.SignUpFragment;

/**
 * Declares the subcomponent that injects SignUpFragment, using bindings from SignUpModule.
 */
@Module(subcomponents = FragmentsModule_SignUpFragment.SignUpFragmentSubcomponent.class)
public abstract class FragmentsModule_SignUpFragment {

    private FragmentsModule_SignUpFragment() {
    }

    /**
     * The match is on the exact runtime class, so subclasses of SignUpFragment are not covered by
     * this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Factory builder);

    /**
     * The fragment given to create is bound here, so SignUpModule can use SignUpFragment directly.
     */
    @Subcomponent(modules = SignUpModule.class)
    public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpFragment> {
        }
    }
}
