/*
 * Maps DeepLinkActivity's class to a subcomponent factory in the injector map; injecting that
 * activity creates a child graph from the parent's bindings, DeepLinkModule's bindings and the
 * activity itself.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.deeplink.DeepLinkActivity;

/**
 * Module for mapping {@link DeepLinkActivity} with {@link DeepLinkActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_DeepLinkActivity.DeepLinkActivitySubcomponent.class)
public abstract class ActivitiesModule_DeepLinkActivity {

    @Binds
    @IntoMap
    @ClassKey(DeepLinkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeepLinkActivitySubcomponent.Factory factory);

    /**
     * DeepLinkModule is installed only here, so its bindings can be used by this activity's graph
     * and not by the parent.
     */
    @Subcomponent(modules = DeepLinkModule.class)
    public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {
        }
    }

    private ActivitiesModule_DeepLinkActivity() {
    }
}
