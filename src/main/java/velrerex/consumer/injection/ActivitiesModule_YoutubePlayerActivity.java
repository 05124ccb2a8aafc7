/*
 * Registers YoutubePlayerActivity for map-based Android injection. Its subcomponent Factory is
 * bound under the YoutubePlayerActivity.class key, so a lookup by the activity's class yields the
 * factory that builds its injector.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.details.video.YoutubePlayerActivity;

@dagger.Module(subcomponents = ActivitiesModule_YoutubePlayerActivity.YoutubePlayerActivitySubcomponent.class)
public abstract class ActivitiesModule_YoutubePlayerActivity {

    private ActivitiesModule_YoutubePlayerActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(YoutubePlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YoutubePlayerActivitySubcomponent.Factory builder);

    /**
     * Lists no modules of its own, so it injects the activity only from bindings its parent graph
     * exposes.
     */
    @Subcomponent
    public interface YoutubePlayerActivitySubcomponent extends AndroidInjector<YoutubePlayerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<YoutubePlayerActivity> {
        }
    }
}
