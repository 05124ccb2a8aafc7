/*
 * Lets the dispatching injector build a new subcomponent for each MyYoutubePlayerFragment instance
 * and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.gallery.MyYoutubePlayerFragment;

/**
 * Declares the subcomponent that injects MyYoutubePlayerFragment, using bindings from MyYoutubePlayerModule.
 */
@Module(subcomponents = FragmentsModule_MyYoutubePlayerFragment.MyYoutubePlayerFragmentSubcomponent.class)
public abstract class FragmentsModule_MyYoutubePlayerFragment {

    private FragmentsModule_MyYoutubePlayerFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of MyYoutubePlayerFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MyYoutubePlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyYoutubePlayerFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = MyYoutubePlayerModule.class)
    public interface MyYoutubePlayerFragmentSubcomponent extends AndroidInjector<MyYoutubePlayerFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * MyYoutubePlayerModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyYoutubePlayerFragment> {
        }
    }
}
