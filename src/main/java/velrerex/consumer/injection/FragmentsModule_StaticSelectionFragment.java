/*
 * Registers a Dagger subcomponent that injects StaticSelectionFragment with the bindings from
 * StaticSelectionModule. It also adds that subcomponent's factory to the class-keyed map of
 * injector factories, so Android injection can find it by the fragment's class.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.report.selection.StaticSelectionFragment;

@Module(subcomponents = FragmentsModule_StaticSelectionFragment.StaticSelectionFragmentSubcomponent.class)
public abstract class FragmentsModule_StaticSelectionFragment {

    private FragmentsModule_StaticSelectionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StaticSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StaticSelectionFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = StaticSelectionModule.class)
    public interface StaticSelectionFragmentSubcomponent extends AndroidInjector<StaticSelectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StaticSelectionFragment> {
        }
    }
}
