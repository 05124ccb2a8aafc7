/*
 * Gives ProfileDetailsActivity a class-keyed injector factory; each injection builds a
 * subcomponent that supplies the activity's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.details.ProfileDetailsActivity;

/**
 * Module for mapping {@link ProfileDetailsActivity} with {@link ProfileDetailsActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ProfileDetailsActivity.ProfileDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ProfileDetailsActivity {

    /**
     * The ClassKey ties the entry to ProfileDetailsActivity exactly; other activity classes need
     * their own entries.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileDetailsActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ProfileDetailsActivitySubcomponent extends AndroidInjector<ProfileDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileDetailsActivity> {
        }
    }

    /**
     * No instances; Dagger reads the annotations only.
     */
    private ActivitiesModule_ProfileDetailsActivity() {
    }
}
