package velrato.android.common.structure.domain.profile;

import javax.inject.Inject;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.userprofile.UserProfile2;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

import rx.Observable;
import rx.Subscriber;

public class ProfileLoader extends DatabaseListQuery {

    @Inject
    UserProfileMapper profileProvider;

    /**
     * Loads, maps the {@link UserProfile2} from source and fires the resulting data in the Observable.
     * @return An Observable that will call onNext once with the UserProfile2, or with null when no profile is stored.
     */
    public Observable<UserProfile2> loadProfile() {
        // The preference check runs on each subscription, not when loadProfile is called.
        return Observable.create(new Observable.OnSubscribe<UserProfile2>() {
            @Override
            public void call(Subscriber<? super UserProfile2> observer) {
                UserProfile2 profile;

                // Check if we have any profile data.
                if (BaseApplication.prefs.getUserId() > 1) {
                    profile = profileProvider.fromPreferences();
                    observer.onNext(profile);
                } else {
                    observer.onNext(null);
                }
            }
        });
    }
}
