/*
 * Holds one banner as an immutable value: every field is final and set once by the constructor,
 * and the getters return them as given. The constructor does no checks, so the @Nullable and
 * @NonNull marks on the getters only describe what callers expect; BannerMapper.toContentValues
 * reads getCreated and getModified without a null check.
 */
package velrato.android.common.structure.domain.model.banner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.measure.Moment;

public class BannerModel {
    private final long id;
    private final String title;
    private final String image;
    private final String link;
    private final String appLink;
    private final String appLinkData;
    /**
     * validFrom and validTill may be null when the banner has no start or end bound; BannerMapper
     * passes null straight through in both directions.
     */
    private final Moment validFrom;
    private final Moment validTill;
    private final long clubId;
    /**
     * target is kept as a raw int; this class gives it no meaning.
     */
    private final int target;
    /**
     * When built by BannerMapper.mapModel, deleted is true only if the JSON flag equals exactly 1.
     */
    private final boolean deleted;
    private final Moment created;
    private final Moment modified;

    public BannerModel(long id, String title, String image, String link, String appLink, String appLinkData, Moment validFrom, Moment validTill, long clubId, int target, boolean deleted, Moment created, Moment modified) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.link = link;
        this.appLink = appLink;
        this.appLinkData = appLinkData;
        this.validFrom = validFrom;
        this.validTill = validTill;
        this.clubId = clubId;
        this.target = target;
        this.deleted = deleted;
        this.created = created;
        this.modified = modified;
    }

    public long getId() {
        return id;
    }

    public @Nullable String getTitle() {
        return title;
    }

    public @NonNull String getImage() {
        return image;
    }

    public @Nullable String getLink() {
        return link;
    }

    public @Nullable String getAppLink() {
        return appLink;
    }

    public @Nullable String getAppLinkData() {
        return appLinkData;
    }

    public @Nullable Moment getValidFrom() {
        return validFrom;
    }

    public @Nullable Moment getValidTill() {
        return validTill;
    }

    public long getClubId() {
        return clubId;
    }

    public int getTarget() {
        return target;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public @NonNull Moment getCreated() {
        return created;
    }

    public @NonNull Moment getModified() {
        return modified;
    }
}
