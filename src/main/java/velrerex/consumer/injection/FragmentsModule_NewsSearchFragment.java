/*
 * Lets the dispatching injector build a new subcomponent for each NewsSearchFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.search.NewsSearchFragment;

/**
 * Declares the subcomponent that injects NewsSearchFragment, using bindings from NewsSearchModule.
 */
@Module(subcomponents = FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsSearchFragment {

    private FragmentsModule_NewsSearchFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsSearchFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsSearchFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsSearchModule.class)
    public interface NewsSearchFragmentSubcomponent extends AndroidInjector<NewsSearchFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * NewsSearchModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsSearchFragment> {
        }
    }
}
