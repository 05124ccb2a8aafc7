/*
 * Registers TermsActivity so its injection finds, by class, a factory that creates a dedicated
 * subcomponent and injects the activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.terms.TermsActivity;

/**
 * Module for mapping the {@link TermsActivity} with {@link TermsActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_TermsActivity.TermsActivitySubcomponent.class)
public abstract class ActivitiesModule_TermsActivity {

    @Binds
    @IntoMap
    @ClassKey(TermsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsActivitySubcomponent.Factory factory);

    /**
     * Lists no modules.
     */
    @Subcomponent
    public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivity> {

        /**
         * Dagger generates the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TermsActivity> {
        }
    }

    /**
     * Private; the module is used through its annotations alone.
     */
    private ActivitiesModule_TermsActivity() {
    }
}
