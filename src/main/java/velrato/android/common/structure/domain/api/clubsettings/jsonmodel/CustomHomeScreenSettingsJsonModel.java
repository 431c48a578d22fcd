/*
 * Plain data holder that LoganSquare fills from, and writes to, the JSON keys named in each
 * @JsonField. The primitive fields default to 0 and false when a key is absent.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * How a club wants its custom home screen drawn.
 */
@JsonObject
public class CustomHomeScreenSettingsJsonModel {

    @JsonField(name = "background_color")
    public String backgroundColor;

    @JsonField(name = "items_per_row")
    public int itemsPerRow;

    @JsonField(name = "horizontal_text_alignment")
    public String horizontalTextAlignment;

    @JsonField(name = "text_shadow_enabled")
    public boolean textShadowEnabled;

    @JsonField(name = "shape")
    public String shape;
}
