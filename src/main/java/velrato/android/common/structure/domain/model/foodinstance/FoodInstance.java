/*
 * Holds one logged food entry as a fixed value: the constructor sets every field and only getters
 * follow, so a changed entry means building a new object. FoodInstanceMapper fills it from a
 * database cursor or from a JSON model. From JSON, instanceId, foodId and portionId come from the
 * model, and id, localFoodId and localPortionId are left at 0.
 */
package velrato.android.common.structure.domain.model.foodinstance;

import velrato.android.common.structure.data.measure.Moment;

public class FoodInstance {

    /**
     * Row id. A value of 0 means there is no row id, and FoodInstanceMapper then leaves _ID out of
     * the values it writes.
     */
    private long id;
    private long instanceId;
    private String foodId;
    private long localFoodId;
    private Moment date;
    private Moment timestampEdit;
    private int portionId;
    private long localPortionId;
    /**
     * amount and weight are boxed, so they may be null; the mapper puts them into ContentValues as
     * they are.
     */
    private Double amount;
    private long eaten;
    private long eatTime;
    private Double weight;
    /**
     * deleted and dirty are written to the database as 1 or 0.
     */
    private boolean deleted;
    private boolean dirty;
    private String clientId;

    /**
     * Arguments are kept as given, with no checks. date and timestampEdit must be non-null for
     * FoodInstanceMapper.toContentValues, which calls getSeconds on both.
     */
    public FoodInstance(long id, long instanceId, String foodId, long localFoodId, Moment date, Moment timestampEdit, int portionId, long localPortionId, Double amount, long eaten, long eatTime, Double weight, boolean deleted, boolean dirty, String clientId) {
        this.id = id;
        this.instanceId = instanceId;
        this.foodId = foodId;
        this.localFoodId = localFoodId;
        this.date = date;
        this.timestampEdit = timestampEdit;
        this.portionId = portionId;
        this.localPortionId = localPortionId;
        this.amount = amount;
        this.eaten = eaten;
        this.eatTime = eatTime;
        this.weight = weight;
        this.deleted = deleted;
        this.dirty = dirty;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public long getId() {
        return id;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public String getFoodId() {
        return foodId;
    }

    public long getLocalFoodId() {
        return localFoodId;
    }

    public Moment getDate() {
        return date;
    }

    public Moment getTimestampEdit() {
        return timestampEdit;
    }

    public int getPortionId() {
        return portionId;
    }

    public long getLocalPortionId() {
        return localPortionId;
    }

    public Double getAmount() {
        return amount;
    }

    public long getEaten() {
        return eaten;
    }

    public long getEatTime() {
        return eatTime;
    }

    public Double getWeight() {
        return weight;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDirty() {
        return dirty;
    }
}
