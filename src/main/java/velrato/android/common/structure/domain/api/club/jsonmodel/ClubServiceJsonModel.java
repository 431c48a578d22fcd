/*
 * Five string fields, bound by annotation to JSON keys and read and written by
 * ClubServiceJsonModel$$JsonObjectMapper; each stays null when its key is absent.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A service a club offers.
 */
@JsonObject
public class ClubServiceJsonModel {

    @JsonField(name = "service_id")
    public String serviceId;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "image")
    public String image;

    @JsonField(name = "image_path")
    public String imagePath;

    @JsonField(name = "description")
    public String description;
}
