/*
 * Dagger factory producing a fresh LocalFoodBarcodeTable per get() call. The wrapped members
 * injector runs on each new instance before it is returned, and create() is a static shortcut to
 * the constructor.
 */
package velrato.android.common.structure.domain.model.foodbarcode;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocalFoodBarcodeTableFactory implements Factory<LocalFoodBarcodeTable> {
  private final MembersInjector<LocalFoodBarcodeTable> membersInjector;

  public LocalFoodBarcodeTableFactory(MembersInjector<LocalFoodBarcodeTable> membersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocalFoodBarcodeTable get() {
    LocalFoodBarcodeTable instance = new LocalFoodBarcodeTable();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocalFoodBarcodeTable> create(MembersInjector<LocalFoodBarcodeTable> membersInjector) {
    return new LocalFoodBarcodeTableFactory(membersInjector);
  }
}
