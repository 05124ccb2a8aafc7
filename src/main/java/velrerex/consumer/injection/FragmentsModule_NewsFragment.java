/*
 * Lets the dispatching injector build a new subcomponent for each NewsFragment instance and then
 * inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.NewsFragment;

/**
 * Declares the subcomponent that injects NewsFragment, using bindings from NewsModule.
 */
@Module(subcomponents = FragmentsModule_NewsFragment.NewsFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsFragment {

    private FragmentsModule_NewsFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsFragment finds no entry, and
     * a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsModule.class)
    public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in NewsModule may
         * take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsFragment> {
        }
    }
}
