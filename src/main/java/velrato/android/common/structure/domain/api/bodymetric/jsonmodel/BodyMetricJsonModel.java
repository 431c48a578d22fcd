/*
 * Plain data holder whose fields LoganSquare binds to JSON keys by annotation. Every field except
 * type and unit is a primitive, so it defaults to 0 rather than null.
 */
package velrato.android.common.structure.domain.api.bodymetric.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A body metric entry as the API sends it.
 */
@JsonObject
public class BodyMetricJsonModel {

    @JsonField(name = "deleted")
    public int deleted;

    @JsonField(name = "id")
    public long id;

    /**
     * Both timestamps are 32-bit ints, while id is a long.
     */
    @JsonField(name = "timestamp")
    public int timestamp;

    @JsonField(name = "timestamp_edit")
    public int timestampEdit;

    @JsonField(name = "type")
    public String type;

    @JsonField(name = "unit")
    public String unit;

    @JsonField(name = "value")
    public float value;
}
