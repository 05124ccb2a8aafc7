/*
 * Registers how EnquiryVehicleActivity gets its dependencies. The subcomponent's factory goes into
 * the dagger.android injector map under the activity's class, so injecting that activity builds a
 * fresh subcomponent for the instance and fills its fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.message.EnquiryVehicleActivity;

/**
 * Module for mapping {@link EnquiryVehicleActivity} with {@link EnquiryVehicleActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_EnquiryVehicleActivity.EnquiryVehicleActivitySubcomponent.class)
public abstract class ActivitiesModule_EnquiryVehicleActivity {

    /**
     * The entry is keyed by class, so a second module binding the same key makes the graph fail to
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(EnquiryVehicleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnquiryVehicleActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface EnquiryVehicleActivitySubcomponent extends AndroidInjector<EnquiryVehicleActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EnquiryVehicleActivity> {
        }
    }

    private ActivitiesModule_EnquiryVehicleActivity() {
    }
}
