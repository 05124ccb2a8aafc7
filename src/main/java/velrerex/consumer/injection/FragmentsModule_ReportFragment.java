/*
 * Adds ReportFragment to the fragment injector map. Each injection of a ReportFragment creates a
 * new subcomponent using ReportModule and fills the fragment's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.report.ReportFragment;

/**
 * Declares the subcomponent that injects ReportFragment, using bindings from ReportModule.
 */
@Module(subcomponents = FragmentsModule_ReportFragment.ReportFragmentSubcomponent.class)
public abstract class FragmentsModule_ReportFragment {

    private FragmentsModule_ReportFragment() {
    }

    /**
     * Binds the subcomponent's factory as the map value, so the subcomponent is only created when
     * a ReportFragment is actually injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ReportFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportFragmentSubcomponent.Factory builder);

    /**
     * The factory receives the ReportFragment being injected and binds it, which is how
     * ReportModule gets the fragment instance.
     */
    @Subcomponent(modules = ReportModule.class)
    public interface ReportFragmentSubcomponent extends AndroidInjector<ReportFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportFragment> {
        }
    }
}
