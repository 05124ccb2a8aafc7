/*
 * Registers ReportActivity for member injection by mapping its class to a factory for a dedicated
 * subcomponent.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.report.ReportActivity;

/**
 * Module for mapping the {@link ReportActivity} with {@link ReportActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_ReportActivity.ReportActivitySubcomponent.class)
public abstract class ActivitiesModule_ReportActivity {

    /**
     * A duplicate ReportActivity key elsewhere in the same graph stops Dagger at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(ReportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ReportActivitySubcomponent extends AndroidInjector<ReportActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportActivity> {
        }
    }

    /**
     * Abstract module, never instantiated.
     */
    private ActivitiesModule_ReportActivity() {
    }
}
