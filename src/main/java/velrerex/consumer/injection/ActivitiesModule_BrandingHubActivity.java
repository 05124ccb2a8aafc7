/*
 * Contributes a factory for BrandingHubActivity's injector to the multibound map keyed by activity
 * class; a dispatching injector looks up the activity's runtime class there, calls create with the
 * activity, and the new subcomponent fills its injected members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.brandinghub.BrandingHubActivity;

/**
 * Module for mapping {@link BrandingHubActivity} with {@link BrandingHubActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_BrandingHubActivity.BrandingHubActivitySubcomponent.class)
public abstract class ActivitiesModule_BrandingHubActivity {

    @Binds
    @IntoMap
    @ClassKey(BrandingHubActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrandingHubActivitySubcomponent.Factory factory);

    /**
     * BrandingHubModule's bindings are visible only inside this per-activity graph, alongside the
     * parent component's bindings.
     */
    @Subcomponent(modules = BrandingHubModule.class)
    public interface BrandingHubActivitySubcomponent extends AndroidInjector<BrandingHubActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrandingHubActivity> {
        }
    }

    private ActivitiesModule_BrandingHubActivity() {
    }
}
