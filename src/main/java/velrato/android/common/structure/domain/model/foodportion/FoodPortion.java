/*
 * Holds one portion of a food: a server portion id, a name, a weight, an amount with its unit, and
 * a flag marking the default portion. It also holds the local row id and the owning food's local
 * id, which are set after construction through their setters. The fields are package-private, so
 * the mapper in this package reads them directly.
 */
package velrato.android.common.structure.domain.model.foodportion;

/**
 * Portion of a Food object.
 */
public class FoodPortion {

    public static Integer defaultPortionWeight = 100;

    long localFoodId;
    long id;
    int portionId;
    boolean portionDefault;

    String portionName;
    Integer portionWeight;
    String portionUnit;
    Double portionAmount;

    public FoodPortion(int portionId, String portionName, Integer portionWeight, Double portionAmount, String portionUnit, boolean portionDefault) {
        this.portionId = portionId;
        this.portionName = portionName;
        this.portionWeight = portionWeight;
        this.portionAmount = portionAmount;
        this.portionUnit = portionUnit;
        this.portionDefault = portionDefault;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalFoodId(long localFoodId) {
        this.localFoodId = localFoodId;
    }

    public int getPortionId() {
        return portionId;
    }
}
