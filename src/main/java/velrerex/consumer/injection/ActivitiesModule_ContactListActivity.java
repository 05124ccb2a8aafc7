/*
 * Registers ContactListActivity in the class-keyed injector factory map, so a dispatching injector
 * given that activity finds this factory and injects it through a subcomponent holding the
 * parent's bindings and the activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.contact.ContactListActivity;

/**
 * Module for mapping {@link ContactListActivity} with {@link ContactListActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ContactListActivity.ContactListActivitySubcomponent.class)
public abstract class ActivitiesModule_ContactListActivity {

    /**
     * The key and the Factory's type argument must name the same class; a duplicate key in one
     * component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactListActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ContactListActivitySubcomponent extends AndroidInjector<ContactListActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactListActivity> {
        }
    }

    private ActivitiesModule_ContactListActivity() {
    }
}
