/*
 * Makes NewsDetailsActivity injectable through dagger.android. The map entry keyed by the
 * activity's class holds this subcomponent's factory, which the dispatching injector calls with
 * the activity instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.details.NewsDetailsActivity;

/**
 * Module for mapping {@link NewsDetailsActivity} with {@link NewsDetailsActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_NewsDetailsActivity.NewsDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_NewsDetailsActivity {

    /**
     * Only one map entry may use this class key across the whole graph, and a duplicate fails the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsDetailsActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface NewsDetailsActivitySubcomponent extends AndroidInjector<NewsDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsDetailsActivity> {
        }
    }

    private ActivitiesModule_NewsDetailsActivity() {
    }
}
