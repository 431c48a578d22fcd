package velrato.android.common.structure.domain.profile;

import javax.inject.Inject;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

import rx.Observable;
import rx.Subscriber;

public class ProfileLoader extends DatabaseListQuery {

    @Inject
    UserProfileMapper profileMapper;

    /**
     * Loads, maps the {@link Profile} from source and fires the resulting data in the Observable.
     * @return An Observable that will call onNext once with the Profile, or with null when no profile is stored.
     */
    public Observable<Profile> loadProfile() {
        // The preference check runs on each subscription, not when loadProfile is called.
        return Observable.create(new Observable.OnSubscribe<Profile>() {
            @Override
            public void call(Subscriber<? super Profile> observer) {
                Profile profile;

                // Check if we have any profile data.
                if (BaseApplication.prefs.getUserId() > 1) {
                    profile = profileMapper.fromPreferences();
                    observer.onNext(profile);
                } else {
                    observer.onNext(null);
                }
            }
        });
    }
}
