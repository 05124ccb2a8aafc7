/*
 * Lets the dispatching injector build a new subcomponent for each ContactListFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.contact.ContactListFragment;

/**
 * Declares the subcomponent that injects ContactListFragment, using bindings from ContactListModule.
 */
@Module(subcomponents = FragmentsModule_ContactListFragment.ContactListFragmentSubcomponent.class)
public abstract class FragmentsModule_ContactListFragment {

    private FragmentsModule_ContactListFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of ContactListFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ContactListModule.class)
    public interface ContactListFragmentSubcomponent extends AndroidInjector<ContactListFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * ContactListModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactListFragment> {
        }
    }
}
