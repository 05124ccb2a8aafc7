/*
 * Registers a subcomponent factory in the dagger-android injector map; that subcomponent injects
 * CadImageUploadService using the bindings of CadImageUploadModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.upload.CadImageUploadService;

/**
 * Module to create injector for {@link CadImageUploadService}.
 */
@dagger.Module(subcomponents = ServicesModule_CadImageUploadService.CadImageUploadServiceSubcomponent.class)
public abstract class ServicesModule_CadImageUploadService {

    /**
     * Never instantiated; Dagger reads only the annotations on this class.
     */
    private ServicesModule_CadImageUploadService() { }

    /**
     * The binding puts the subcomponent's Factory into a map keyed by CadImageUploadService.class,
     * where the dagger-android injector looks it up when the service asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(CadImageUploadService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CadImageUploadServiceSubcomponent.Factory builder
    );

    @Subcomponent(modules = CadImageUploadModule.class)
    public interface CadImageUploadServiceSubcomponent extends AndroidInjector<CadImageUploadService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadImageUploadService> { }
    }
}
