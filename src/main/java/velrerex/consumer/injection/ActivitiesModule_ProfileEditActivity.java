/*
 * Makes ProfileEditActivity injectable: the activity's class looks up a factory, and the
 * subcomponent it creates injects the activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.edit.ProfileEditActivity;

/**
 * Module for mapping the {@link ProfileEditActivity} with {@link ProfileEditActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ProfileEditActivity.ProfileEditActivitySubcomponent.class)
public abstract class ActivitiesModule_ProfileEditActivity {

    /**
     * Binds the generated subcomponent factory into the map without writing a provider method.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEditActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ProfileEditActivitySubcomponent extends AndroidInjector<ProfileEditActivity> {

        /**
         * Each create call yields a separate subcomponent for the given activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileEditActivity> {
        }
    }

    /**
     * Keeps the module from being instantiated.
     */
    private ActivitiesModule_ProfileEditActivity() {
    }
}
