/*
 * Registers MyGarageActivity in the dagger.android injector map by class, so injecting that
 * activity creates its subcomponent from the factory declared below and injects the instance's
 * members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.mygarage.MyGarageActivity;

/**
 * Module for mapping {@link MyGarageActivity} with {@link MyGarageActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_MyGarageActivity.MyGarageActivitySubcomponent.class)
public abstract class ActivitiesModule_MyGarageActivity {

    /**
     * The parameter is the subcomponent's own factory, and binding it as
     * AndroidInjector.Factory<?> matches the map's value type.
     */
    @Binds
    @IntoMap
    @ClassKey(MyGarageActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyGarageActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface MyGarageActivitySubcomponent extends AndroidInjector<MyGarageActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyGarageActivity> {
        }
    }

    private ActivitiesModule_MyGarageActivity() {
    }
}
