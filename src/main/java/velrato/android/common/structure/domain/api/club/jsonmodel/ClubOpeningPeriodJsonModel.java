package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One opening period of a club: a day and its start and end time ("HH:MM").
 */
@JsonObject
public class ClubOpeningPeriodJsonModel {

    @JsonField(name = "day")
    public int day;

    @JsonField(name = "start")
    public String start;

    @JsonField(name = "end")
    public String end;
}
