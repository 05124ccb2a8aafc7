/*
 * Lets PrPhoneVerificationActivity be injected: its class keys a factory that builds a new
 * subcomponent for each activity instance and fills the activity's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.phone.verify.PrPhoneVerificationActivity;

/**
 * Module for mapping the {@link PrPhoneVerificationActivity} with {@link PrPhoneVerificationActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrPhoneVerificationActivity.PrPhoneVerificationActivitySubcomponent.class)
public abstract class ActivitiesModule_PrPhoneVerificationActivity {

    /**
     * Map lookup uses the activity's exact runtime class, so a subclass gets no injector from this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PrPhoneVerificationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrPhoneVerificationActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PrPhoneVerificationActivitySubcomponent extends AndroidInjector<PrPhoneVerificationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrPhoneVerificationActivity> {
        }
    }

    /**
     * Never instantiated; the bindings are abstract.
     */
    private ActivitiesModule_PrPhoneVerificationActivity() {
    }
}
