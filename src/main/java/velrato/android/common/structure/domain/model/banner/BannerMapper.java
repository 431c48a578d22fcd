/*
 * Converts banner data between three forms: JSON models from the API become BannerModel objects,
 * and BannerModel objects become ContentValues rows for the database. fromJsonList walks the list
 * in order and hands each entry to mapModel, which turns second-based timestamps into Moment
 * values and the integer deleted flag into a boolean. toContentValues goes the other way, writing
 * every time as milliseconds and the flag back as 1 or 0, so stored rows and JSON use different
 * time scales.
 */
package velrato.android.common.structure.domain.model.banner;

import android.content.ContentValues;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerMapper extends BaseTable implements BaseTable.JsonMapper2<BannerJsonModel, BannerModel> {
    public ContentValues toContentValues(BannerModel from) {
        ContentValues values = new ContentValues();
        values.put("id", from.getId());
        values.put("title", from.getTitle());
        values.put("image", from.getImage());
        values.put("link", from.getLink());
        values.put("app_link", from.getAppLink());
        values.put("app_link_data", from.getAppLinkData());
        // Optional validity bounds stay null in the row rather than becoming 0 millis.
        values.put("valid_from", from.getValidFrom() == null ? null : from.getValidFrom().getMillis());
        values.put("valid_till", from.getValidTill() == null ? null : from.getValidTill().getMillis());
        values.put("club_id", from.getClubId());
        values.put("target", from.getTarget());
        // created and modified get no null check here, so a model must carry both before it is
        // stored.
        values.put("created", from.getCreated().getMillis());
        values.put("modified", from.getModified().getMillis());
        values.put("deleted", from.isDeleted() ? 1 : 0);
        return values;
    }

    @Override
    public List<BannerModel> fromJsonList(List<BannerJsonModel> jsonModels) {
        List<BannerModel> banners = new ArrayList<>();
        for (int i = 0; i < jsonModels.size(); i++) {
            BannerJsonModel jsonModel = jsonModels.get(i);
            banners.add(mapModel(jsonModel));
        }
        return banners;
    }

    public BannerModel mapModel(BannerJsonModel banner) {
        return new BannerModel(
                banner.id,
                banner.title,
                banner.image,
                banner.link,
                banner.appLink,
                banner.appLinkData,
                banner.validFrom == null ? null : new Moment(banner.validFrom, TimeUnit.SECONDS),
                banner.validTill == null ? null : new Moment(banner.validTill, TimeUnit.SECONDS),
                banner.clubId,
                banner.target,
                banner.deleted == 1,
                new Moment(banner.created, TimeUnit.SECONDS),
                new Moment(banner.modified, TimeUnit.SECONDS)
        );
    }
}
