/*
 * Declares the user profile operations, loading the current profile and sending an updated one,
 * both as Rx observables.
 */
package velrato.android.common.structure.domain.api.user.repository;

import rx.Observable;

import velrato.android.common.structure.domain.model.userprofile.Profile;

public interface UserRepository {
    Observable<Profile> getUser();

    Observable updateUser(Profile userModel);
}
