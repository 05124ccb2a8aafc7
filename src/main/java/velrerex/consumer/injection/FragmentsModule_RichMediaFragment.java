/*
 * Adds RichMediaFragment to the fragment injector map. Injecting one goes through the dispatcher,
 * which creates this subcomponent with the fragment bound and applies RichMediaModule to fill its
 * fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.inbox.richmedia.RichMediaFragment;

/**
 * Declares the subcomponent that injects RichMediaFragment, using bindings from RichMediaModule.
 */
@Module(subcomponents = FragmentsModule_RichMediaFragment.RichMediaFragmentSubcomponent.class)
public abstract class FragmentsModule_RichMediaFragment {

    /**
     * There is only a private constructor, so this abstract module has no instances; its
     * annotations are all it contributes.
     */
    private FragmentsModule_RichMediaFragment() {
    }

    /**
     * The value is the subcomponent's factory rather than a built injector, so a fresh
     * subcomponent is made per injection.
     */
    @Binds
    @IntoMap
    @ClassKey(RichMediaFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RichMediaFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = RichMediaModule.class)
    public interface RichMediaFragmentSubcomponent extends AndroidInjector<RichMediaFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RichMediaFragment> {
        }
    }
}
