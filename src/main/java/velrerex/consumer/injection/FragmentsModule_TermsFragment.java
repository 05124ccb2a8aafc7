/*
 * Declares the injector for TermsFragment: a subcomponent built from TermsModule whose factory is
 * entered into the Android injection map under the TermsFragment class key.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.terms.TermsFragment;

@Module(subcomponents = FragmentsModule_TermsFragment.TermsFragmentSubcomponent.class)
public abstract class FragmentsModule_TermsFragment {

    private FragmentsModule_TermsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TermsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = TermsModule.class)
    public interface TermsFragmentSubcomponent extends AndroidInjector<TermsFragment> {

        /**
         * The create method inherited from AndroidInjector.Factory takes the fragment instance and
         * returns the subcomponent that fills that fragment's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TermsFragment> {
        }
    }
}
