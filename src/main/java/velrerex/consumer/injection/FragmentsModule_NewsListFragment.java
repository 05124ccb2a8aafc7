/*
 * Lets the dispatching injector build a new subcomponent for each NewsListFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.list.NewsListFragment;

/**
 * Declares the subcomponent that injects NewsListFragment, using bindings from NewsListModule.
 */
@Module(subcomponents = FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsListFragment {

    private FragmentsModule_NewsListFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsListFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsListModule.class)
    public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in NewsListModule
         * may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsListFragment> {
        }
    }
}
