/*
 * Writes a list of banners into the "banner" table, replacing any row that conflicts, and reports
 * how many writes succeeded. The constructor stores the list and has the app component inject the
 * mapper that turns each banner into column values.
 */
package velrato.android.common.structure.domain.banner;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.banner.BannerMapper;
import velrato.android.common.structure.domain.model.banner.BannerModel;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;

import java.util.List;

import javax.inject.Inject;

public class InsertBanners extends CountQuery {

    @Inject
    BannerMapper bannerStore;

    private final SQLiteDatabase database = getDatabase();
    private List<BannerModel> banners;

    public InsertBanners(List<BannerModel> banners) {
        this.banners = banners;
        // Must run before count(), because insertBanner uses bannerStore, which is set only by
        // this injection.
        ApiProvider.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    /**
     * @return The number of records affected.
     */
    @Override
    protected int count() {
        return  insertBanners();
    }

    private int insertBanners() {
        int count = 0;
        // A null list is treated like an empty one, so the result is 0.
        for (int i = 0; banners != null && i < banners.size(); i++) {
            BannerModel banner = banners.get(i);
            long rowId = insertBanner(banner);
            // insertWithOnConflict returns -1 on error, so only successful writes are counted. A
            // replaced row still returns a row id and is counted.
            if (rowId > 0) {
                count++;
            }
        }

        return count;
    }

    private long insertBanner(BannerModel banner) {
        // CONFLICT_REPLACE removes the conflicting row and inserts the new one, so saving the same
        // banner twice leaves one row.
        return database.
                insertWithOnConflict("banner", null, bannerStore.toContentValues(banner), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
