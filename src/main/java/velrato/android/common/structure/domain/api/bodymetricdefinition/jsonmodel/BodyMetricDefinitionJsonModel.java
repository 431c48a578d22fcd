/*
 * Plain field holder that BodyMetricDefinitionJsonModel$$JsonObjectMapper fills and writes, with
 * each field tied to a JSON key by its annotation. The int and float fields default to 0 when
 * their key is absent.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A body metric definition as the API sends it.
 */
@JsonObject
public class BodyMetricDefinitionJsonModel {

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "unit_type")
    public int unitType;

    @JsonField(name = "unit_metric")
    public String unitMetric;

    @JsonField(name = "unit_imperial")
    public String unitImperial;

    @JsonField(name = "order")
    public int order;

    @JsonField(name = "max")
    public int max;

    @JsonField(name = "increment")
    public float increment;

    /**
     * proOnly and readOnly are ints, not booleans, and are carried through as the numbers
     * received.
     */
    @JsonField(name = "pro_only")
    public int proOnly;

    @JsonField(name = "read_only")
    public int readOnly;
}
