/*
 * Declares the subcomponent that injects VideoPlayerFragment using VideoPlayerModule, and adds its
 * factory to the map that Android injection searches by the fragment's class.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.gallery.VideoPlayerFragment;

@Module(subcomponents = FragmentsModule_VideoPlayerFragment.VideoPlayerFragmentSubcomponent.class)
public abstract class FragmentsModule_VideoPlayerFragment {

    /**
     * This constructor is private and never called; Dagger reads only this module's annotations
     * and abstract methods.
     */
    private FragmentsModule_VideoPlayerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VideoPlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = VideoPlayerModule.class)
    public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {
        }
    }
}
