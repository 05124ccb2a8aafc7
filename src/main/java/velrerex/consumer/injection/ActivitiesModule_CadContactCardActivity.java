/*
 * Binds CadContactCardActivity's class to a subcomponent factory in the injector map, so a
 * dispatching injector given such an activity finds this factory by class and uses a new
 * subcomponent to set its injected fields and methods.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.contact.card.CadContactCardActivity;

/**
 * Module for mapping {@link CadContactCardActivity} with {@link CadContactCardActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadContactCardActivity.CadContactCardActivitySubcomponent.class)
public abstract class ActivitiesModule_CadContactCardActivity {

    @Binds
    @IntoMap
    @ClassKey(CadContactCardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadContactCardActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadContactCardActivitySubcomponent extends AndroidInjector<CadContactCardActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadContactCardActivity> {
        }
    }

    /**
     * Private because the class only carries annotations that Dagger reads when it generates code;
     * it is never instantiated.
     */
    private ActivitiesModule_CadContactCardActivity() {
    }
}
