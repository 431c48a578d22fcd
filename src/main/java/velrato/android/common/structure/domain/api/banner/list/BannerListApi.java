/*
 * Loads the banner list by sending a BannerRequest through the inherited execute and transforming
 * the result in two map steps.
 */
package velrato.android.common.structure.domain.api.banner.list;

import java.util.List;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.banner.request.BannerRequest;
import velrato.android.common.structure.domain.api.banner.response.BannerApiResponseType;
import velrato.android.common.structure.domain.model.banner.BannerMapper;
import velrato.android.common.structure.domain.model.banner.BannerModel;

import rx.Observable;

public class BannerListApi extends ApiExecutor {

    /**
     * Both fields are package-private and are set by BannerListApiMembersInjector. They must be
     * injected before loadBanners is called.
     */
    BannerApiResponseType bannerResponseType;

    BannerMapper bannerMapper;

    public Observable<List<BannerModel>> loadBanners() {
        // The step built on bannerResponseType runs first and the one built on bannerMapper runs
        // on its output. Swapping them breaks the chain that ends in List<BannerModel>.
        return execute(new BannerRequest())
                .map(new ResponseListMapper(bannerResponseType))
                .map(new JsonModelListMapper(bannerMapper));
    }
}
