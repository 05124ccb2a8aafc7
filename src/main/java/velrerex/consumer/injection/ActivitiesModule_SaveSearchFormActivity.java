/*
 * Registers SaveSearchFormActivity so injecting it looks up its class, creates this subcomponent
 * through the mapped factory and fills the activity's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.save.form.SaveSearchFormActivity;

/**
 * Module for mapping the {@link SaveSearchFormActivity} with {@link SaveSearchFormActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SaveSearchFormActivity.SaveSearchFormActivitySubcomponent.class)
public abstract class ActivitiesModule_SaveSearchFormActivity {

    @Binds
    @IntoMap
    @ClassKey(SaveSearchFormActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaveSearchFormActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface SaveSearchFormActivitySubcomponent extends AndroidInjector<SaveSearchFormActivity> {

        /**
         * Dagger implements this; each call produces a distinct subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SaveSearchFormActivity> {
        }
    }

    /**
     * Private; the module is never constructed.
     */
    private ActivitiesModule_SaveSearchFormActivity() {
    }
}
