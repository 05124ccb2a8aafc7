/*
 * Lets the dispatching injector build a new subcomponent for each InboxListFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.inbox.InboxListFragment;

/**
 * Declares the subcomponent that injects InboxListFragment, using bindings from InboxListModule.
 */
@Module(subcomponents = FragmentsModule_InboxListFragment.InboxListFragmentSubcomponent.class)
public abstract class FragmentsModule_InboxListFragment {

    private FragmentsModule_InboxListFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of InboxListFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(InboxListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InboxListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = InboxListModule.class)
    public interface InboxListFragmentSubcomponent extends AndroidInjector<InboxListFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in InboxListModule
         * may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InboxListFragment> {
        }
    }
}
