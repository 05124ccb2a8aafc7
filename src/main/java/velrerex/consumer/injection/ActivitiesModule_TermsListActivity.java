/*
 * Gives TermsListActivity its injector: a factory stored under its class builds a subcomponent per
 * activity instance and injects it.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.terms.list.TermsListActivity;

/**
 * Module for mapping {@link TermsListActivity} with {@link TermsListActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_TermsListActivity.TermsListActivitySubcomponent.class)
public abstract class ActivitiesModule_TermsListActivity {

    /**
     * Only the exact TermsListActivity class matches this entry at lookup.
     */
    @Binds
    @IntoMap
    @ClassKey(TermsListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsListActivitySubcomponent.Factory factory);

    /**
     * Adds no modules, so it contributes no bindings of its own.
     */
    @Subcomponent
    public interface TermsListActivitySubcomponent extends AndroidInjector<TermsListActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TermsListActivity> {
        }
    }

    /**
     * Blocks instantiation of the module.
     */
    private ActivitiesModule_TermsListActivity() {
    }
}
