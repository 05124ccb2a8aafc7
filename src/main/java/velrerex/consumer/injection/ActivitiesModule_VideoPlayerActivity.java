/*
 * Lets VideoPlayerActivity be injected through a map of AndroidInjector.Factory keyed by class.
 * The entry under VideoPlayerActivity.class is the factory of VideoPlayerActivitySubcomponent, and
 * each injection of such an activity goes through a subcomponent that this factory creates.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.details.video.VideoPlayerActivity;

@dagger.Module(subcomponents = ActivitiesModule_VideoPlayerActivity.VideoPlayerActivitySubcomponent.class)
public abstract class ActivitiesModule_VideoPlayerActivity {

    /**
     * The private constructor blocks subclasses; only the abstract binding and the nested
     * subcomponent matter.
     */
    private ActivitiesModule_VideoPlayerActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(VideoPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {
        }
    }
}
