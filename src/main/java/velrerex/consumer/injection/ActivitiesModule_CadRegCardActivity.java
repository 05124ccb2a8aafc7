/*
 * Makes CadRegCardActivity injectable through the class-keyed factory map: the factory creates a
 * subcomponent around one activity instance, and that subcomponent fills its injected members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.regcard.CadRegCardActivity;

/**
 * Module for mapping {@link CadRegCardActivity} with {@link CadRegCardActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadRegCardActivity.CadRegCardActivitySubcomponent.class)
public abstract class ActivitiesModule_CadRegCardActivity {

    @Binds
    @IntoMap
    @ClassKey(CadRegCardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadRegCardActivitySubcomponent.Factory factory);

    /**
     * The empty module list means this graph adds no bindings beyond the activity instance and
     * what the parent offers.
     */
    @Subcomponent
    public interface CadRegCardActivitySubcomponent extends AndroidInjector<CadRegCardActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadRegCardActivity> {
        }
    }

    private ActivitiesModule_CadRegCardActivity() {
    }
}
