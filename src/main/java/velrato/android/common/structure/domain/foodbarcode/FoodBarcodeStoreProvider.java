/*
 * Supplies FoodBarcodeStore instances to the dependency graph. Each get builds a new store and
 * runs the given members injector on it before returning it, so instances are never cached or
 * shared between callers.
 */
package velrato.android.common.structure.domain.foodbarcode;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FoodBarcodeStoreProvider implements Factory<FoodBarcodeStore> {
    private final MembersInjector<FoodBarcodeStore> membersInjector;

    public FoodBarcodeStoreProvider(MembersInjector<FoodBarcodeStore> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FoodBarcodeStore get() {
        return provideStore();
    }

    public FoodBarcodeStore provideStore() {
        FoodBarcodeStore instance = new FoodBarcodeStore();
        // Injection has to happen before the store is returned, because the plain constructor
        // leaves any injected inherited fields unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FoodBarcodeStore> create(
            MembersInjector<FoodBarcodeStore> membersInjector) {
        return new FoodBarcodeStoreProvider(membersInjector);
    }
}
