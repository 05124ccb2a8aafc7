/*
 * Wires TermsListFragment into Android injection: the nested subcomponent takes its bindings from
 * TermsListModule, and the abstract binding adds its factory to the class-keyed map of injector
 * factories.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.terms.list.TermsListFragment;

@Module(subcomponents = FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.class)
public abstract class FragmentsModule_TermsListFragment {

    private FragmentsModule_TermsListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TermsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsListFragmentSubcomponent.Factory builder);

    /**
     * Its factory creates an instance of this subcomponent for a given fragment, so bindings in
     * TermsListModule can depend on that fragment itself.
     */
    @Subcomponent(modules = TermsListModule.class)
    public interface TermsListFragmentSubcomponent extends AndroidInjector<TermsListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TermsListFragment> {
        }
    }
}
