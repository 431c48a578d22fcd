/*
 * Links one barcode string to the local row id of a food and records whether the link is dirty;
 * the values are set only in the constructor.
 */
package velrato.android.common.structure.domain.model.foodbarcode;

public class LocalFoodBarcode {
    private String barcode;
    private long localFoodId;
    private boolean dirty;

    public LocalFoodBarcode(String barcode, long localFoodId, boolean dirty) {
        this.barcode = barcode;
        this.localFoodId = localFoodId;
        this.dirty = dirty;
    }

    public String getBarcode() {
        return barcode;
    }

    public long getLocalFoodId() {
        return localFoodId;
    }

    public boolean isDirty() {
        return dirty;
    }
}
