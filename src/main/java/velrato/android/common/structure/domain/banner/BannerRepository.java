/*
 * Exposes the banner table operations as observables. Each method builds a fresh task object and
 * returns its observe() result, so the work is described here and carried out by those task types.
 */
package velrato.android.common.structure.domain.banner;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.model.banner.BannerModel;

import java.util.List;

import rx.Observable;

public class BannerRepository extends SelectionHelper {
    public Observable<Integer> insertBanners(List<BannerModel> items) {
        return new InsertBanners(items).observe();
    }

    /**
     * Runs a DeleteBanners task over the given list and returns its count observable.
     */
    public Observable<Integer> updateBanners(List<BannerModel> items) {
        return new DeleteBanners(items).observe();
    }

    /**
     * Takes no list and runs the DeleteAllBanners task.
     */
    public Observable<Integer> deleteBanners() {
        return new DeleteAllBanners().observe();
    }
}
