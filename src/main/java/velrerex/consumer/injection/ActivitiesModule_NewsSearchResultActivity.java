/*
 * Registers NewsSearchResultActivity in the dagger.android injector map, keyed by its class. The
 * dispatching injector can then look up this factory and build a per-instance subcomponent when
 * the activity asks to be injected.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.search.result.NewsSearchResultActivity;

/**
 * Module for mapping {@link NewsSearchResultActivity} with {@link NewsSearchResultActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_NewsSearchResultActivity.NewsSearchResultActivitySubcomponent.class)
public abstract class ActivitiesModule_NewsSearchResultActivity {

    @Binds
    @IntoMap
    @ClassKey(NewsSearchResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsSearchResultActivitySubcomponent.Factory factory);

    /**
     * No modules are installed, so every field the activity injects must be bound in the parent
     * component's graph.
     */
    @Subcomponent
    public interface NewsSearchResultActivitySubcomponent extends AndroidInjector<NewsSearchResultActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsSearchResultActivity> {
        }
    }

    private ActivitiesModule_NewsSearchResultActivity() {
    }
}
