/*
 * Adds CalculatorActivity to the map of injector factories keyed by activity class; injecting one
 * looks up this factory by class and creates a subcomponent that sets that instance's injected
 * members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.calculator.CalculatorActivity;

/**
 * Module for mapping {@link CalculatorActivity} with {@link CalculatorActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CalculatorActivity.CalculatorActivitySubcomponent.class)
public abstract class ActivitiesModule_CalculatorActivity {

    @Binds
    @IntoMap
    @ClassKey(CalculatorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalculatorActivitySubcomponent.Factory factory);

    /**
     * The activity passed to create is bound in this graph, so objects built here may take it as a
     * dependency.
     */
    @Subcomponent
    public interface CalculatorActivitySubcomponent extends AndroidInjector<CalculatorActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CalculatorActivity> {
        }
    }

    private ActivitiesModule_CalculatorActivity() {
    }
}
