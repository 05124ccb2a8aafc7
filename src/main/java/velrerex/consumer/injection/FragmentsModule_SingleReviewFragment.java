/*
 * Registers SingleReviewFragment in the class-keyed fragment injector map. Injection goes through
 * the factory stored under that class, which creates a subcomponent over SingleReviewModule with
 * the fragment bound and fills its fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.reviews.SingleReviewFragment;

/**
 * Declares the subcomponent that injects SingleReviewFragment, using bindings from SingleReviewModule.
 */
@Module(subcomponents = FragmentsModule_SingleReviewFragment.SingleReviewFragmentSubcomponent.class)
public abstract class FragmentsModule_SingleReviewFragment {

    private FragmentsModule_SingleReviewFragment() {
    }

    /**
     * The parameter is satisfiable only because the module's subcomponents attribute declares
     * SingleReviewFragmentSubcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SingleReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleReviewFragmentSubcomponent.Factory builder);

    /**
     * A new instance is created per injection; the SingleReviewFragment being injected is bound
     * inside it.
     */
    @Subcomponent(modules = SingleReviewModule.class)
    public interface SingleReviewFragmentSubcomponent extends AndroidInjector<SingleReviewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SingleReviewFragment> {
        }
    }
}
