/*
 * Maps SavedCarActivity to the factory of its own subcomponent, which performs the activity's
 * member injection.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.savecar.SavedCarActivity;

/**
 * Module for mapping the {@link SavedCarActivity} with {@link SavedCarActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SavedCarActivity.SavedCarActivitySubcomponent.class)
public abstract class ActivitiesModule_SavedCarActivity {

    /**
     * Another binding with the SavedCarActivity key in the same graph would be a duplicate-key
     * build error.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedCarActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedCarActivitySubcomponent.Factory factory);

    /**
     * Lists no modules, so it adds no bindings of its own.
     */
    @Subcomponent
    public interface SavedCarActivitySubcomponent extends AndroidInjector<SavedCarActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedCarActivity> {
        }
    }

    /**
     * Not instantiable.
     */
    private ActivitiesModule_SavedCarActivity() {
    }
}
