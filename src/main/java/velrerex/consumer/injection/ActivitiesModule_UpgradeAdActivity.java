/*
 * Wires UpgradeAdActivity into class-keyed injection. bindAndroidInjectorFactory puts the
 * subcomponent's factory into a map of AndroidInjector.Factory under UpgradeAdActivity.class.
 * Injecting an activity of that class then creates an UpgradeAdActivitySubcomponent that fills its
 * injected members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.upgradead.UpgradeAdActivity;

@dagger.Module(subcomponents = ActivitiesModule_UpgradeAdActivity.UpgradeAdActivitySubcomponent.class)
public abstract class ActivitiesModule_UpgradeAdActivity {

    private ActivitiesModule_UpgradeAdActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(UpgradeAdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpgradeAdActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface UpgradeAdActivitySubcomponent extends AndroidInjector<UpgradeAdActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpgradeAdActivity> {
        }
    }
}
