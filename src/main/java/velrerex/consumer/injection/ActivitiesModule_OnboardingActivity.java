/*
 * Puts OnboardingActivity's subcomponent factory into the class-keyed injector map. The
 * subcomponent installs OnboardingModule, so that module's bindings are available only within that
 * activity's injection.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.onboarding.OnboardingActivity;

/**
 * Module for mapping {@link OnboardingActivity} with {@link OnboardingActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_OnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class ActivitiesModule_OnboardingActivity {

    @Binds
    @IntoMap
    @ClassKey(OnboardingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingActivitySubcomponent.Factory factory);

    /**
     * OnboardingModule's bindings may also depend on the activity instance, which create(activity)
     * binds into this subcomponent.
     */
    @Subcomponent(modules = OnboardingModule.class)
    public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
        }
    }

    private ActivitiesModule_OnboardingActivity() {
    }
}
