/*
 * Builds an Observable that runs one club settings request through the inherited execute. The
 * response is then mapped twice, in order: first by ResponseListMapper with settingsResponse, then
 * by JsonModelListMapper with settingsMapper, which yields the ClubAppSettings list.
 */
package velrato.android.common.structure.domain.api.clubsettings.requester;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.clubsettings.request.ClubSettingsRequest;
import velrato.android.common.structure.domain.api.clubsettings.response.ClubAppSettingsResponseType;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettings;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettingsMapper;

import java.util.List;

import rx.Observable;

/**
 * Loads the app settings (home screen settings and navigation items) of the user's clubs.
 */
public class ClubSettingsApi extends ApiExecutor {

    /**
     * Package-private so that ClubSettingsApiMembersInjector in this package can assign it; both
     * fields must be set before fetchSettings is called.
     */
    ClubAppSettingsResponseType settingsResponse;
    ClubAppSettingsMapper settingsMapper;

    public Observable<List<ClubAppSettings>> fetchSettings() {
        // A new ClubSettingsRequest is built on each call.
        return execute(new ClubSettingsRequest())
                .map(new ResponseListMapper<>(settingsResponse))
                .map(new JsonModelListMapper<>(settingsMapper));
    }
}
