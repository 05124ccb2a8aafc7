/*
 * Lets ReviewListFragment be injected through the class-keyed injector map. The map value is this
 * subcomponent's factory, and calling it with the fragment yields an injector that uses
 * ReviewListModule bindings.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.reviews.ReviewListFragment;

/**
 * Declares the subcomponent that injects ReviewListFragment, using bindings from ReviewListModule.
 */
@Module(subcomponents = FragmentsModule_ReviewListFragment.ReviewListFragmentSubcomponent.class)
public abstract class FragmentsModule_ReviewListFragment {

    private FragmentsModule_ReviewListFragment() {
    }

    /**
     * The key must match the exact runtime class passed for injection. A subclass of
     * ReviewListFragment would find no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(ReviewListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewListFragmentSubcomponent.Factory builder);

    /**
     * create(fragment) binds the fragment so ReviewListModule can depend on ReviewListFragment
     * directly.
     */
    @Subcomponent(modules = ReviewListModule.class)
    public interface ReviewListFragmentSubcomponent extends AndroidInjector<ReviewListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewListFragment> {
        }
    }
}
