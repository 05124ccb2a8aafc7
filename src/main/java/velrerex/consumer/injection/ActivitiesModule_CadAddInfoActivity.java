/*
 * Registers the injector factory for CadAddInfoActivity under its class key; each injection of
 * such an activity creates a fresh subcomponent whose graph is the parent component's bindings
 * plus the activity itself.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoActivity;

/**
 * Module for mapping {@link CadAddInfoActivity} with {@link CadAddInfoActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadAddInfoActivity.CadAddInfoActivitySubcomponent.class)
public abstract class ActivitiesModule_CadAddInfoActivity {

    @Binds
    @IntoMap
    @ClassKey(CadAddInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadAddInfoActivitySubcomponent.Factory factory);

    /**
     * Lists no modules, so anything the activity requests must already be bound in the component
     * that installs this module.
     */
    @Subcomponent
    public interface CadAddInfoActivitySubcomponent extends AndroidInjector<CadAddInfoActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadAddInfoActivity> {
        }
    }

    private ActivitiesModule_CadAddInfoActivity() {
    }
}
