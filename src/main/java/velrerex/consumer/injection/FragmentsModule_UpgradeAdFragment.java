/*
 * Makes UpgradeAdFragment injectable through Android injection by declaring a subcomponent over
 * UpgradeAdModule and keying its factory by the fragment class in the injector map.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.upgradead.UpgradeAdFragment;

@Module(subcomponents = FragmentsModule_UpgradeAdFragment.UpgradeAdFragmentSubcomponent.class)
public abstract class FragmentsModule_UpgradeAdFragment {

    private FragmentsModule_UpgradeAdFragment() {
    }

    /**
     * A second binding under the same UpgradeAdFragment class key in this graph would make Dagger
     * reject the graph for a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(UpgradeAdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpgradeAdFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = UpgradeAdModule.class)
    public interface UpgradeAdFragmentSubcomponent extends AndroidInjector<UpgradeAdFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpgradeAdFragment> {
        }
    }
}
