/*
 * Connects PrivateSellerActivity to its own injector, keyed by the activity class, whose
 * subcomponent also installs PrivateSellerModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.PrivateSellerActivity;

/**
 * Module for mapping the {@link PrivateSellerActivity} with {@link PrivateSellerActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrivateSellerActivity.PrivateSellerActivitySubcomponent.class)
public abstract class ActivitiesModule_PrivateSellerActivity {

    /**
     * Dagger resolves this parameter to the generated factory of the nested subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(PrivateSellerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivateSellerActivitySubcomponent.Factory factory);

    /**
     * PrivateSellerModule bindings live only in this subcomponent, so the parent graph cannot see
     * them.
     */
    @Subcomponent(modules = PrivateSellerModule.class)
    public interface PrivateSellerActivitySubcomponent extends AndroidInjector<PrivateSellerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrivateSellerActivity> {

        }
    }

    /**
     * Prevents creating the module; only its abstract binding is used.
     */
    private ActivitiesModule_PrivateSellerActivity() {
    }
}
