/*
 * Lets the dispatching injector build a new subcomponent for each NewsHomeFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.list.NewsHomeFragment;

/**
 * Declares the subcomponent that injects NewsHomeFragment, using bindings from NewsHomeModule.
 */
@Module(subcomponents = FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsHomeFragment {

    private FragmentsModule_NewsHomeFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsHomeFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsHomeFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsHomeModule.class)
    public interface NewsHomeFragmentSubcomponent extends AndroidInjector<NewsHomeFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in NewsHomeModule
         * may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsHomeFragment> {
        }
    }
}
