/*
 * get() reads the fragment from its provider and hands it to the static vehicleType method, which
 * asks the module for the value. The result passes through checkNotNullFromProvides, so a null
 * from the module throws. create() and the constructor build the same object, which holds only the
 * provider.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.savecar.SavedCarFragment;

import javax.inject.Provider;

/**
 * Supplies VehicleType from SavedCarModule.vehicleType, given only its fragment.
 */
public final class SavedCarModule_VehicleTypeFactory implements Factory<VehicleType> {
  private final Provider<SavedCarFragment> fmProvider;

  public SavedCarModule_VehicleTypeFactory(Provider<SavedCarFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public VehicleType get() {
    return vehicleType(fmProvider.get());
  }

  public static SavedCarModule_VehicleTypeFactory create(Provider<SavedCarFragment> fmProvider) {
    return new SavedCarModule_VehicleTypeFactory(fmProvider);
  }

  public static VehicleType vehicleType(SavedCarFragment fm) {
    return Preconditions.checkNotNullFromProvides(SavedCarModule.vehicleType(fm));
  }
}
