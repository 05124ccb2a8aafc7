/*
 * Lets the dispatching injector build a new subcomponent for each EnquiryVehicleFragment instance
 * and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.message.EnquiryVehicleFragment;

/**
 * Declares the subcomponent that injects EnquiryVehicleFragment, using bindings from EnquiryVehicleModule.
 */
@Module(subcomponents = FragmentsModule_EnquiryVehicleFragment.EnquiryVehicleFragmentSubcomponent.class)
public abstract class FragmentsModule_EnquiryVehicleFragment {

    private FragmentsModule_EnquiryVehicleFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of EnquiryVehicleFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(EnquiryVehicleFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnquiryVehicleFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = EnquiryVehicleModule.class)
    public interface EnquiryVehicleFragmentSubcomponent extends AndroidInjector<EnquiryVehicleFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * EnquiryVehicleModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EnquiryVehicleFragment> {
        }
    }
}
