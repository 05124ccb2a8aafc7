/*
 * Lets the dispatching injector build a new subcomponent for each NewsDetailsFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.details.NewsDetailsFragment;

/**
 * Declares the subcomponent that injects NewsDetailsFragment, using bindings from NewsDetailsModule.
 */
@Module(subcomponents = FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsDetailsFragment {

    private FragmentsModule_NewsDetailsFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsDetailsFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsDetailsModule.class)
    public interface NewsDetailsFragmentSubcomponent extends AndroidInjector<NewsDetailsFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * NewsDetailsModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsDetailsFragment> {
        }
    }
}
