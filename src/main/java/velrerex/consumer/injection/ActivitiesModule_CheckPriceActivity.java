/*
 * Registers CheckPriceActivity's injector factory under its class key; lookup is by the activity's
 * exact runtime class, and the resulting subcomponent injects that instance from the parent
 * component's bindings.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.mygarage.checkprice.CheckPriceActivity;

/**
 * Module for mapping {@link CheckPriceActivity} with {@link CheckPriceActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CheckPriceActivity.CheckPriceActivitySubcomponent.class)
public abstract class ActivitiesModule_CheckPriceActivity {

    @Binds
    @IntoMap
    @ClassKey(CheckPriceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckPriceActivitySubcomponent.Factory factory);

    /**
     * Declares no modules, so every dependency of the activity must already be bound in the
     * parent.
     */
    @Subcomponent
    public interface CheckPriceActivitySubcomponent extends AndroidInjector<CheckPriceActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckPriceActivity> {
        }
    }

    private ActivitiesModule_CheckPriceActivity() {
    }
}
