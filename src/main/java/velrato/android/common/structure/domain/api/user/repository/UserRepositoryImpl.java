/*
 * Loads and updates the current user's profile over the API. getUser sends a current-user request
 * and turns the response into a single Profile in three mapping steps. updateUser converts the
 * profile to update params and sends them. When the response arrives it may start a separate
 * height upload, and a successful upload clears a stored preference flag. All collaborators are
 * set by field injection, so the object must be injected before either method is used.
 */
package velrato.android.common.structure.domain.api.user.repository;

import android.support.annotation.Nullable;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.data.transform.FirstElementMapper;
import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.api.bodymetric.service.BodyMetricService;
import velrato.android.common.structure.domain.api.user.params.UserUpdateParams;
import velrato.android.common.structure.domain.api.user.request.CurrentUserRequest;
import velrato.android.common.structure.domain.api.user.request.UserUpdateRequest;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserRepositoryImpl extends ApiExecutor implements UserRepository {
    /**
     * Turns the raw response into a list of JSON models in fetchUser.
     */
    UserResponseMapper responseConverter;
    UserProfileMapper userModelMapper;
    /**
     * Turns a Profile into the height body metric sent after an update.
     */
    BodyMetricMapper heightMapper;
    BodyMetricService bodyMetricRepository;
    /**
     * Sent as the app_id query parameter of the current-user request.
     */
    StringWrapper appId;

    @Nullable
    @Override
    public Observable<Profile> getUser() {
        return fetchUser(new CurrentUserRequest(appId));
    }

    protected Observable<Profile> fetchUser(BodyRequest request) {
        // The order matters: the response becomes a JSON-model list, then a Profile list, and then
        // the first Profile of that list.
        return execute(request)
                .map(new ResponseListMapper<>(responseConverter))
                .map(new JsonModelListMapper<>(userModelMapper))
                .map(new FirstElementMapper<Profile>());
    }

    @Override
    public Observable<ApiResponse> updateUser(Profile userModel) {
        // The profile is mapped to params as soon as updateUser is called, before anything
        // subscribes to the request observable.
        final UserUpdateParams userUpdateParams = userModelMapper.toApiModel(userModel);
        return execute(new UserUpdateRequest(userUpdateParams))
                .map(new HeightPushCallback(userModel));
    }

    /**
     * After the profile update, pushes the height as a body metric when the preference flag asks for it.
     */
    private class HeightPushCallback implements Func1<ApiResponse, ApiResponse> {
        private Profile userModel;

        public HeightPushCallback(Profile userModel) {
            this.userModel = userModel;
        }

        @Override
        public ApiResponse call(ApiResponse apiResponse) {
            // Reads the stored flag, with false passed as the default.
            if (shouldPushHeight()) {
                pushHeight(userModel);
            }
            return apiResponse;
        }

        private boolean shouldPushHeight() {
            return BaseApplication.prefs.getBooleanOrSetDefault("profile.need_to_push_height", false);
        }

        private void pushHeight(Profile userModel) {
            BodyMetric heightEntry = heightMapper.fromProfile(userModel);
            Action1<ApiResponse> onSuccess = new Action1<ApiResponse>() {
                @Override
                public void call(ApiResponse apiResponse) {
                    // The flag is cleared only after the height upload succeeds.
                    BaseApplication.prefs.setBoolean("profile.need_to_push_height", false);
                }
            };
            ThrowableLogger onFailure = new ThrowableLogger();

            // The inner subscribe does not block, so the update's response is returned without
            // waiting for it. A failed height push is only logged and leaves the flag set, so a
            // later update tries again.
            bodyMetricRepository.createBodyMetric(heightEntry)
                    .subscribe(onSuccess, onFailure);
        }
    }
}
