/*
 * Applies a server list of banners to the local table. Banners flagged as deleted go to the
 * repository's updateBanners call, and all others go to insertBanners. The two result observables
 * are zipped and run on the I/O scheduler, and the result carries no value, only completion.
 */
package velrato.android.common.structure.domain.banner.sync;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.model.banner.BannerModel;
import velrato.android.common.structure.domain.banner.BannerRepository;
import rx.Observable;
import rx.functions.Action2;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BannerSyncFunc implements Func1<List<BannerModel>, Observable<Void>> {
    /**
     * Set by BannerSyncFuncMembersInjector and must be present before call runs.
     */
    BannerRepository bannerRepository;

    @Override
    public Observable<Void> call(List<BannerModel> newBanners) {
        // Divide banners in lists to delete and lists to update
        List<BannerModel> bannersToDelete = new ArrayList<>();
        List<BannerModel> bannersToUpdate = new ArrayList<>();
        // Each banner lands in exactly one list. For example, five banners with two flagged
        // deleted give two to updateBanners and three to insertBanners. An empty input gives two
        // empty lists, which are still both passed on.
        for (int i = 0; i < newBanners.size(); i++) {
            BannerModel banner = newBanners.get(i);
            if (banner.isDeleted()) {
                bannersToDelete.add(banner);
            } else {
                bannersToUpdate.add(banner);
            }
        }

        // Actions.toFunc turns this no-op Action2 into a Func2 that returns null, which is what
        // gives the zip its Observable<Void> type. Despite its name, the handler discards both
        // counts rather than handling errors.
        Action2<Integer, Integer> errorHandler = Actions.empty();
        // zip emits once per pair of items from the two sources. If either source completes
        // without emitting, nothing is emitted. An error from either source ends the combined
        // stream with that error.
        return Observable.zip(
                // Update banners
                updateBanners(bannersToDelete),

                // Insert banners
                insertBanners(bannersToUpdate),

                Actions.toFunc(errorHandler)
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Forwards to BannerRepository.updateBanners, which runs a DeleteBanners task over the list.
     */
    private Observable<Integer> updateBanners(List<BannerModel> banners) {
        return bannerRepository.updateBanners(banners);
    }

    private Observable<Integer> insertBanners(List<BannerModel> banners) {
        return bannerRepository.insertBanners(banners);
    }
}
