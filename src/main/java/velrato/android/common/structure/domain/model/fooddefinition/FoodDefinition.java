/*
 * Holds one food or meal record with nearly every field fixed by the constructor. Only the local
 * row id, the edit timestamp and the portion list can change later through setters. Portions are
 * not a constructor argument, so they arrive through a separate setPortions call after the object
 * exists.
 */
package velrato.android.common.structure.domain.model.fooddefinition;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.foodportion.FoodPortion;

import java.util.List;

/**
 * A food or meal that can be logged. Nutrition values, meal products and barcodes are kept as the
 * JSON strings stored in the food_definition table.
 */
public class FoodDefinition {

    /**
     * The only non-final identity field, so setId can assign the row id after construction, while
     * onlineId stays fixed.
     */
    private Long localId;
    private final String onlineId;
    private final String name;
    private final String image;
    /**
     * Held as a whole int, so fractional calorie values must already be rounded before they reach
     * the constructor.
     */
    private final int kcal;
    private final int userIdOwner;
    private final String nutritionValues;
    private final boolean verified;
    private final boolean allowedToAddOrEdit;
    private final int type;
    private final String mealProducts;
    /**
     * Boxed Integer, unlike kcal and type, so null is accepted here and in dbId as an absent
     * value.
     */
    private final Integer groupCode;
    private final Integer dbId;
    private final String brand;
    private final String searchField;
    private final String urlId;
    private final String barcodes;
    /**
     * The array reference is kept and later returned as the same reference, so writes through it
     * change this object's image data.
     */
    private final byte[] imageBitmap;
    /**
     * Final like deleted, so changing either flag means building a new FoodDefinition.
     */
    private final boolean dirty;
    private final boolean deleted;
    private Moment timestampEdit;
    /**
     * Not set by the constructor, so it stays null until setPortions is called.
     */
    private List<FoodPortion> portions;

    public FoodDefinition(Long localId, String onlineId, String name, String image, int kcal,
                          int userIdOwner, String nutritionValues, boolean verified,
                          boolean allowedToAddOrEdit, int type, String mealProducts,
                          Integer groupCode, Integer dbId, String brand, String searchField,
                          String urlId, String barcodes, byte[] imageBitmap, boolean dirty,
                          boolean deleted, Moment timestampEdit) {
        this.localId = localId;
        this.onlineId = onlineId;
        this.name = name;
        this.image = image;
        this.kcal = kcal;
        this.userIdOwner = userIdOwner;
        this.nutritionValues = nutritionValues;
        this.verified = verified;
        this.allowedToAddOrEdit = allowedToAddOrEdit;
        this.type = type;
        this.mealProducts = mealProducts;
        this.groupCode = groupCode;
        this.dbId = dbId;
        this.brand = brand;
        this.searchField = searchField;
        this.urlId = urlId;
        this.barcodes = barcodes;
        this.imageBitmap = imageBitmap;
        this.dirty = dirty;
        this.deleted = deleted;
        this.timestampEdit = timestampEdit;
    }

    /**
     * The row id in the food_definition table, or null when the food is not stored yet.
     */
    public Long getLocalId() {
        return localId;
    }

    /**
     * Named setId but writes the field read by getLocalId; passing null puts the food back in the
     * not-stored state.
     */
    public void setId(Long localId) {
        this.localId = localId;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getKcal() {
        return kcal;
    }

    public int getUserIdOwner() {
        return userIdOwner;
    }

    public String getNutritionValues() {
        return nutritionValues;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isAllowedToAddOrEdit() {
        return allowedToAddOrEdit;
    }

    public int getType() {
        return type;
    }

    public String getMealProducts() {
        return mealProducts;
    }

    public Integer getGroupCode() {
        return groupCode;
    }

    public Integer getDbId() {
        return dbId;
    }

    public String getBrand() {
        return brand;
    }

    public String getSearchField() {
        return searchField;
    }

    public String getUrlId() {
        return urlId;
    }

    public String getBarcodes() {
        return barcodes;
    }

    public byte[] getImageBitmap() {
        return imageBitmap;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Moment getTimestampEdit() {
        return timestampEdit;
    }

    public void setTimestampEdit(Moment timestampEdit) {
        this.timestampEdit = timestampEdit;
    }

    public List<FoodPortion> getPortions() {
        return portions;
    }

    /**
     * Stores the list reference as given; null is accepted and clears the portions.
     */
    public void setPortions(List<FoodPortion> portions) {
        this.portions = portions;
    }
}
