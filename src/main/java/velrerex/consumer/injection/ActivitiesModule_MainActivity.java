/*
 * Puts MainActivity's subcomponent factory in the class-keyed injector map. Unlike the plain
 * activity modules, this subcomponent installs MainModule, so that module's bindings exist only
 * for MainActivity's injection.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.main.MainActivity;

/**
 * Module for mapping {@link MainActivity} with {@link MainActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesModule_MainActivity {

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

    /**
     * Bindings in MainModule can also use anything the parent graph provides, and the MainActivity
     * instance itself is bindable here.
     */
    @Subcomponent(modules = MainModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }

    private ActivitiesModule_MainActivity() {
    }
}
