/*
 * Hooks ProfileIncompleteActivity into dagger-android injection: its class maps to a factory that
 * creates a subcomponent per activity and injects it.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity;

/**
 * Module for mapping the {@link ProfileIncompleteActivity} with {@link ProfileIncompleteActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ProfileIncompleteActivity.ProfileIncompleteActivitySubcomponent.class)
public abstract class ActivitiesModule_ProfileIncompleteActivity {

    /**
     * Entry is keyed by exact class; injecting a subclass of ProfileIncompleteActivity would find
     * no factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileIncompleteActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileIncompleteActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ProfileIncompleteActivitySubcomponent extends AndroidInjector<ProfileIncompleteActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ProfileIncompleteActivity> {
        }
    }

    /**
     * Private; the module is used only through its annotations.
     */
    private ActivitiesModule_ProfileIncompleteActivity() {
    }
}
