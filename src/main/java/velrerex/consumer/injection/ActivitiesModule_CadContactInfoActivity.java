/*
 * Adds CadContactInfoActivity to the class-keyed map of injector factories; this module has effect
 * only once some component lists it, and the subcomponent it declares then becomes a child of that
 * component.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.contact.CadContactInfoActivity;

/**
 * Module for mapping {@link CadContactInfoActivity} with {@link CadContactInfoActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadContactInfoActivity.CadContactInfoActivitySubcomponent.class)
public abstract class ActivitiesModule_CadContactInfoActivity {

    @Binds
    @IntoMap
    @ClassKey(CadContactInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadContactInfoActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadContactInfoActivitySubcomponent extends AndroidInjector<CadContactInfoActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadContactInfoActivity> {
        }
    }

    private ActivitiesModule_CadContactInfoActivity() {
    }
}
