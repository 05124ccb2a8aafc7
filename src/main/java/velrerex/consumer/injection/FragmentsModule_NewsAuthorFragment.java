/*
 * Lets the dispatching injector build a new subcomponent for each NewsAuthorFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.author.NewsAuthorFragment;

/**
 * Declares the subcomponent that injects NewsAuthorFragment, using bindings from NewsAuthorModule.
 */
@Module(subcomponents = FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsAuthorFragment {

    private FragmentsModule_NewsAuthorFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsAuthorFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsAuthorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsAuthorFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsAuthorModule.class)
    public interface NewsAuthorFragmentSubcomponent extends AndroidInjector<NewsAuthorFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * NewsAuthorModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsAuthorFragment> {
        }
    }
}
