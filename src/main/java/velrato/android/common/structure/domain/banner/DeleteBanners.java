/*
 * Deletes rows from the "banner" table one banner at a time, matching each banner's id, and sums
 * the rows each delete removed.
 */
package velrato.android.common.structure.domain.banner;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.banner.BannerModel;

import java.util.List;

/**
 * Deletes a list of banners by id.
 */
public class DeleteBanners extends CountQuery {

    /**
     * Taken from the base query once, when the instance is built, and reused for every delete in
     * the loop.
     */
    private final SQLiteDatabase database = getDatabase();
    private List<BannerModel> banners;

    public DeleteBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    /**
     * @return The number of deleted records.
     */
    @Override
    protected int count() {
        return deleteBanners();
    }

    private int deleteBanners() {
        int count = 0;
        // A null list is treated like an empty one, so the result is 0. Each result is added even
        // when it is 0, for example when no row has that id.
        for (int i = 0; banners != null && i < banners.size(); i++) {
            count += deleteBanner(banners.get(i));
        }
        return count;
    }

    private long deleteBanner(BannerModel banner) {
        final long id = banner.getId();
        // Deletes by the banner's id alone; the returned row count is added to the running total.
        return database.delete("banner", buildSelection("id", id), buildSelectionArgs(id));
    }
}
