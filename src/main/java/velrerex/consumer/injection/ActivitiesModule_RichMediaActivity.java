/*
 * Wires RichMediaActivity into class-keyed injection, where a per-activity subcomponent built by
 * the mapped factory supplies its dependencies.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.inbox.richmedia.RichMediaActivity;

/**
 * Module for mapping {@link RichMediaActivity} with {@link RichMediaActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_RichMediaActivity.RichMediaActivitySubcomponent.class)
public abstract class ActivitiesModule_RichMediaActivity {

    /**
     * Only the exact RichMediaActivity class matches this entry during lookup.
     */
    @Binds
    @IntoMap
    @ClassKey(RichMediaActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RichMediaActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface RichMediaActivitySubcomponent extends AndroidInjector<RichMediaActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RichMediaActivity> {
        }
    }

    /**
     * Blocks instantiation of the module.
     */
    private ActivitiesModule_RichMediaActivity() {
    }
}
