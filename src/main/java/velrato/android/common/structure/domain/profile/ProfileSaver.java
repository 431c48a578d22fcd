package velrato.android.common.structure.domain.profile;

import java.util.Arrays;
import java.util.List;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.profile.cache.ProfileWriteTask;
import velrato.android.common.structure.domain.model.userprofile.Profile;

import rx.Observable;

public class ProfileSaver extends SelectionHelper {

    /**
     * Stores the given {@link Profile}.
     * @param source The source profile.
     * @return An Observable with the result of the write task.
     */
    public Observable<Integer> saveProfile(Profile source) {
        // The single profile is wrapped in a fixed-size one-element list, so both methods share
        // the same write path.
        return saveProfiles(Arrays.asList(source));
    }

    /**
     * Stores the given list of {@link Profile}.
     * @param source The source profiles.
     * @return An Observable with the result of the write task.
     */
    public Observable<Integer> saveProfiles(List<Profile> source) {
        // Each call builds a new write task over the given list, which may be null.
        return new ProfileWriteTask(source).observe();
    }
}
