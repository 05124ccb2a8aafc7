/*
 * Registers ReviewFlagFragment with the fragment injector map. On injection, the dispatcher looks
 * up this entry by class, creates a subcomponent from ReviewFlagModule with the fragment bound in,
 * and injects the fragment's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.reviews.ReviewFlagFragment;

/**
 * Declares the subcomponent that injects ReviewFlagFragment, using bindings from ReviewFlagModule.
 */
@Module(subcomponents = FragmentsModule_ReviewFlagFragment.ReviewFlagFragmentSubcomponent.class)
public abstract class FragmentsModule_ReviewFlagFragment {

    private FragmentsModule_ReviewFlagFragment() {
    }

    /**
     * The parameter is the subcomponent's Factory, which exists in the graph because the module's
     * subcomponents attribute declares it. Without that attribute this binding could not be
     * satisfied.
     */
    @Binds
    @IntoMap
    @ClassKey(ReviewFlagFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewFlagFragmentSubcomponent.Factory builder);

    /**
     * A new instance is created for each injection, so anything unscoped in ReviewFlagModule is
     * not shared between fragment instances.
     */
    @Subcomponent(modules = ReviewFlagModule.class)
    public interface ReviewFlagFragmentSubcomponent extends AndroidInjector<ReviewFlagFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewFlagFragment> {
        }
    }
}
