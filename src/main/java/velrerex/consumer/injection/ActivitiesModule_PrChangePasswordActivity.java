/*
 * Adds PrChangePasswordActivity to the dagger.android injector map, keyed by its class. When that
 * activity requests injection, the dispatching injector finds this factory, creates a subcomponent
 * bound to the instance and injects its fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.change.PrChangePasswordActivity;

/**
 * Module for mapping {@link PrChangePasswordActivity} with {@link PrChangePasswordActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrChangePasswordActivity.PrChangePasswordActivitySubcomponent.class)
public abstract class ActivitiesModule_PrChangePasswordActivity {

    @Binds
    @IntoMap
    @ClassKey(PrChangePasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrChangePasswordActivitySubcomponent.Factory factory);

    /**
     * Without installed modules, every field injected here must be satisfiable from the parent
     * graph.
     */
    @Subcomponent
    public interface PrChangePasswordActivitySubcomponent extends AndroidInjector<PrChangePasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrChangePasswordActivity> {
        }
    }

    private ActivitiesModule_PrChangePasswordActivity() {
    }
}
