/*
 * Lets CadDetailsDescActivity be injected via the class-keyed factory map: each injection asks
 * this factory for a new subcomponent bound to that instance, and the subcomponent sets the
 * activity's injected members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.details.desc.CadDetailsDescActivity;

/**
 * Module for mapping {@link CadDetailsDescActivity} with {@link CadDetailsDescActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadDetailsDescActivity.CadDetailsDescActivitySubcomponent.class)
public abstract class ActivitiesModule_CadDetailsDescActivity {

    /**
     * A second binding for the same class key in one component fails code generation as a
     * duplicate map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CadDetailsDescActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadDetailsDescActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadDetailsDescActivitySubcomponent extends AndroidInjector<CadDetailsDescActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadDetailsDescActivity> {
        }
    }

    private ActivitiesModule_CadDetailsDescActivity() {
    }
}
