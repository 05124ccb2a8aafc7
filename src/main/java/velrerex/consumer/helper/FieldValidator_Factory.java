/*
 * Supplies FieldValidator objects, which need no dependencies: create() always returns one shared
 * factory, while each get() builds a new FieldValidator.
 */
package velrerex.consumer.helper;

import dagger.internal.Factory;

public final class FieldValidator_Factory implements Factory<FieldValidator> {
  @Override
  public FieldValidator get() {
    return newInstance();
  }

  public static FieldValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldValidator newInstance() {
    return new FieldValidator();
  }

  /**
   * INSTANCE is created when this holder class is first used, which is the first create() call.
   */
  private static final class InstanceHolder {
    private static final FieldValidator_Factory INSTANCE = new FieldValidator_Factory();
  }
}
