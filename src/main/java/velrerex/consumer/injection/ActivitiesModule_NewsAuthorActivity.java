/*
 * Wires NewsAuthorActivity into the class-keyed injector map, pointing its key at a factory that
 * builds a subcomponent for each activity instance being injected.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.author.NewsAuthorActivity;

/**
 * Module for mapping {@link NewsAuthorActivity} with {@link NewsAuthorActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_NewsAuthorActivity.NewsAuthorActivitySubcomponent.class)
public abstract class ActivitiesModule_NewsAuthorActivity {

    @Binds
    @IntoMap
    @ClassKey(NewsAuthorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsAuthorActivitySubcomponent.Factory factory);

    /**
     * With no modules of its own, this subcomponent resolves the activity's injected fields from
     * the parent graph alone, and a binding missing there fails the graph build.
     */
    @Subcomponent
    public interface NewsAuthorActivitySubcomponent extends AndroidInjector<NewsAuthorActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsAuthorActivity> {
        }
    }

    private ActivitiesModule_NewsAuthorActivity() {
    }
}
