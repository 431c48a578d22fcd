package velrato.android.common.structure.domain.model.subscription;

/**
 * Represents an Id for a SKU.
 */
public class SkuId {

    private String sku;

    /**
     * Keeps the SKU string as given, with no check for null or format.
     */
    public SkuId(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
