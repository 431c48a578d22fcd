/*
 * Adds no members to SelectionHelper and serves as a distinct injectable type.
 */
package velrato.android.common.structure.domain.foodbarcode;

import velrato.android.common.structure.data.db.SelectionHelper;

public class FoodBarcodeStore extends SelectionHelper {
}
