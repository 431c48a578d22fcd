package velrato.android.common.structure.domain.api.user.repository;

import rx.Observable;

import velrato.android.common.structure.domain.model.userprofile.UserProfile2;

/**
 * Reads and updates the current user's profile through the API.
 */
public interface UserRepository {
    Observable<UserProfile2> getUser();

    Observable updateUser(UserProfile2 userModel);
}
