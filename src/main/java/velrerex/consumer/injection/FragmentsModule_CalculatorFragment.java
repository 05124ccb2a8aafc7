/*
 * Adds CalculatorFragment to the dagger-android injector map, so injecting it builds a
 * subcomponent from the factory declared here, with CalculatorModule supplying the fragment's
 * dependencies.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.calculator.CalculatorFragment;

/**
 * Declares the subcomponent that injects CalculatorFragment, using bindings from CalculatorModule.
 */
@Module(subcomponents = FragmentsModule_CalculatorFragment.CalculatorFragmentSubcomponent.class)
public abstract class FragmentsModule_CalculatorFragment {

    private FragmentsModule_CalculatorFragment() {
    }

    /**
     * Dagger supplies the factory implementation, and this abstract method files it under the
     * CalculatorFragment class key.
     */
    @Binds
    @IntoMap
    @ClassKey(CalculatorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalculatorFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CalculatorModule.class)
    public interface CalculatorFragmentSubcomponent extends AndroidInjector<CalculatorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CalculatorFragment> {
        }
    }
}
