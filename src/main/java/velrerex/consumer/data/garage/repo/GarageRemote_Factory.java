/*
 * Builds GarageRemote from three network API objects, ICarAPI, VehicleAPI and IntentioAPI, each
 * held as a provider. get() resolves them in that order and hands them to newInstance, whose
 * parameter order must match the GarageRemote constructor. GarageRepository_Factory takes a
 * GarageRemote provider as one of its inputs.
 */
package velrerex.consumer.data.garage.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.data.network.api.IntentioAPI;
import velrerex.consumer.data.network.api.VehicleAPI;

import javax.inject.Provider;

public final class GarageRemote_Factory implements Factory<GarageRemote> {
  private final Provider<ICarAPI> iCarAPIProvider;

  private final Provider<VehicleAPI> vehicleAPIProvider;

  private final Provider<IntentioAPI> intentioAPIProvider;

  public GarageRemote_Factory(Provider<ICarAPI> iCarAPIProvider,
      Provider<VehicleAPI> vehicleAPIProvider, Provider<IntentioAPI> intentioAPIProvider) {
    this.iCarAPIProvider = iCarAPIProvider;
    this.vehicleAPIProvider = vehicleAPIProvider;
    this.intentioAPIProvider = intentioAPIProvider;
  }

  @Override
  public GarageRemote get() {
    // All three providers are resolved on each call, and a failing provider stops construction
    // before the GarageRemote constructor runs.
    return newInstance(iCarAPIProvider.get(), vehicleAPIProvider.get(), intentioAPIProvider.get());
  }

  public static GarageRemote_Factory create(Provider<ICarAPI> iCarAPIProvider,
      Provider<VehicleAPI> vehicleAPIProvider, Provider<IntentioAPI> intentioAPIProvider) {
    return new GarageRemote_Factory(iCarAPIProvider, vehicleAPIProvider, intentioAPIProvider);
  }

  public static GarageRemote newInstance(ICarAPI iCarAPI, VehicleAPI vehicleAPI,
      IntentioAPI intentioAPI) {
    return new GarageRemote(iCarAPI, vehicleAPI, intentioAPI);
  }
}
