/*
 * Plain data holder whose public fields LoganSquare binds to JSON keys by annotation. The strings
 * and the two boxed validity bounds can be null, while the primitive numbers default to 0 when
 * unset.
 */
package velrato.android.common.structure.domain.api.banner.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A content banner as the API sends it; times in seconds.
 */
@JsonObject
public class BannerJsonModel {

    @JsonField(name = "id")
    public long id;

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "image")
    public String image;

    @JsonField(name = "link")
    public String link;

    @JsonField(name = "app_link")
    public String appLink;

    @JsonField(name = "app_link_data")
    public String appLinkData;

    /**
     * Long rather than long, so an unset bound is null and can be told apart from a real 0.
     */
    @JsonField(name = "valid_from")
    public Long validFrom;

    @JsonField(name = "valid_till")
    public Long validTill;

    @JsonField(name = "club_id")
    public long clubId;

    @JsonField(name = "target")
    public int target;

    @JsonField(name = "deleted")
    public int deleted;

    @JsonField(name = "created")
    public long created;

    @JsonField(name = "modified")
    public long modified;
}
