/*
 * Makes SaveSearchFormFragment injectable through the class-keyed fragment injector map. The
 * binding places this subcomponent's factory under the fragment class, and each injection builds a
 * subcomponent over SaveSearchFormModule with the fragment instance bound in.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.save.form.SaveSearchFormFragment;

/**
 * Declares the subcomponent that injects SaveSearchFormFragment, using bindings from SaveSearchFormModule.
 */
@Module(subcomponents = FragmentsModule_SaveSearchFormFragment.SaveSearchFormFragmentSubcomponent.class)
public abstract class FragmentsModule_SaveSearchFormFragment {

    private FragmentsModule_SaveSearchFormFragment() {
    }

    /**
     * One entry per class. Registering SaveSearchFormFragment a second time anywhere in the same
     * map would be reported as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(SaveSearchFormFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaveSearchFormFragmentSubcomponent.Factory builder);

    /**
     * The fragment passed to create is bound here, so SaveSearchFormModule can take
     * SaveSearchFormFragment as an input.
     */
    @Subcomponent(modules = SaveSearchFormModule.class)
    public interface SaveSearchFormFragmentSubcomponent extends AndroidInjector<SaveSearchFormFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SaveSearchFormFragment> {
        }
    }
}
