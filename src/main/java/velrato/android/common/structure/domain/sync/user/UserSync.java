/*
 * Brings the locally stored profile in line with the server's. run() returns a cold Observable:
 * only on subscription are the local and server profiles loaded and paired with zip.
 * UserSyncMerger then picks one path. A null server profile does nothing. A language change, or no
 * local profile with a language unlike the device's, cleans user data and saves. A change in the
 * club list removes the clubs that were dropped and then saves. A newer local profile pushes its
 * settings to the server and then saves. Otherwise the server profile is saved as it is. Values go
 * to a SyncStampSubscriber for the USER type, and errors go to ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.user;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.LocaleHelper;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.task.SyncTask;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Merges the locally stored profile with the one fetched from the server. The fields are set by
 * UserSyncMembersInjector.
 */
public class UserSync extends SyncTask {

    UserRepository userRepository;
    ProfileLoader profileLoader;
    ProfileSaver profileSaver;
    ApplicationCleaner applicationCleaner;
    ClubQuery clubQuery;
    ClubWriter clubWriter;
    /**
     * Used only to load a replacement active club when the active one is among the clubs being
     * removed.
     */
    ClubLoader clubSyncHelper;

    @Override
    public Observable<Long> run() {
        AppLogger.logDebug("Run user sync task");

        // Nothing runs until the result is subscribed to. Each subscription runs the whole sync
        // again, including both profile loads.
        return Observable.create(new UserSyncOnSubscribe());
    }

    /**
     * Called for every non-null server profile before any branch is chosen, so the logger sees the
     * server version even when local settings later overwrite parts of it.
     */
    private void logUser(Profile user) {
        AppLogger.setUserInfo(user);
    }

    public class UserSyncOnSubscribe implements Observable.OnSubscribe<Long> {
        @Override
        public void call(final Subscriber<? super Long> pSubscriber) {
            SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(pSubscriber, "user sync task finished", SyncTimestamps.SyncType.USER);
            ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(pSubscriber);
            // Zip calls the merger with the first value of each source. If either source completes
            // without a value, the merger never runs and no save happens.
            Observable.zip(profileLoader.loadProfile(), userRepository.getUser(), new UserSyncMerger())
                    .flatMap(new Func1<Observable<Integer>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(Observable<Integer> integerObservable) {
                            return integerObservable;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(syncStampSubscriber, apiResultSubscriber);
        }

        /**
         * Decision table for one pair of profiles, shown in the overview. The checks run in a
         * fixed order: null server profile, then no local profile, then units, then language, then
         * clubs, then the timestamp.
         */
        class UserSyncMerger implements Func2<Profile, Profile, Observable<Integer>> {
            @Override
            public Observable<Integer> call(Profile localUser, Profile freshUser) {
                Observable<Integer> result;

                if (freshUser == null) {
                    // Emits 0 so the stamp subscriber still receives a value, while the local
                    // profile stays untouched.
                    result = Observable.just(0);
                } else {
                    logUser(freshUser);

                    if (localUser == null) {
                        // Compares with the device locale, because there is no local profile to
                        // compare with.
                        if (hasSameLanguage(freshUser)) {
                            result = saveUser(freshUser);
                        } else {
                            result = cleanAndSaveUser(freshUser);
                        }
                    } else {
                        // This runs on every path that has both profiles, even one that later
                        // cleans user data for a language change.
                        cleanAllIfUnitsChanged(localUser, freshUser);

                        // A language change wins over the club and timestamp checks. The server
                        // profile is saved after user data is cleaned.
                        if (!localUser.getLanguage().equals(freshUser.getLanguage())) {
                            result = cleanAndSaveUser(freshUser);
                        } else {
                            List<Integer> localClubs = localUser.getClubIds();
                            List<Integer> newClubs = freshUser.getClubIds();

                            // The comparison follows the order of the lists. Local [1,2] and
                            // server [2,1] count as different and go through club sync, which then
                            // finds no club to remove.
                            if (!Arrays.equals(localClubs.toArray(new Integer[localClubs.size()]), newClubs.toArray(new Integer[newClubs.size()]))) {
                                // Clear sync stamps
                                SyncTimestamps.clearClubTimestamps();

                                // The server profile is saved once for each value the club removal
                                // emits.
                                result = syncNewClubs(localClubs, newClubs)
                                        .flatMap(new UserSaveFunc(freshUser));
                            } else {
                                // The timestamps are compared in milliseconds. If they are equal,
                                // the server copy is saved as it is.
                                long newTimestamp = freshUser.getLastModified().getMillis();

                                // The local profile is newer: keep its settings in the fresh user
                                if (localUser.getLastModified().getMillis() > newTimestamp) {
                                    // These eight settings come from the local profile. The merged
                                    // profile is sent to the server first and saved locally only
                                    // after updateUser emits.
                                    freshUser.setLengthUnit(localUser.getLengthUnit());
                                    freshUser.setWeightUnit(localUser.getWeightUnit());
                                    freshUser.setSelectedMetrics(localUser.getSelectedMetrics());
                                    freshUser.setGender(localUser.getGender());
                                    freshUser.setBirthdate(localUser.getBirthdate());
                                    freshUser.setLength(localUser.getLength());
                                    freshUser.setAvatar(localUser.getAvatar());
                                    freshUser.setContentLanguage(localUser.getContentLanguage());

                                    result = userRepository.updateUser(freshUser).flatMap(new UserSaveFunc(freshUser));
                                } else {
                                    result = saveUser(freshUser);
                                }
                            }
                        }
                    }
                }
                return result;
            }

            private Observable<Integer> syncNewClubs(List<Integer> localClubs,
                    List<Integer> newClubs) {
                // localClubs is passed as the first filter list and newClubs as the second. The
                // result is the clubs in the local profile but no longer in the fresh one: local
                // [1,2,3] and fresh [2,3] select club 1, which ClubSyncResolver then removes.
                // Only a club kept in both lists can replace a removed active club: it is already
                // stored locally, and copying leaves localClubs unchanged.
                List<Integer> keptClubs = new ArrayList<>(localClubs);
                // retainAll keeps the order of localClubs. Local [1,2,3] and server [2,3,4] give
                // [2,3]. The first entry is the one chosen as the replacement active club.
                keptClubs.retainAll(newClubs);
                return clubQuery.getAllClubs()
                        .map(new ClubIdFilter(localClubs, newClubs))
                        .flatMap(new ClubSyncResolver(keptClubs));
            }

            private boolean hasSameLanguage(Profile freshUser) {
                // Only the language part of the device locale is compared, so a country difference
                // alone does not count.
                return LocaleHelper.getLocale().getLanguage().equals(freshUser.getLanguage());
            }

            private void cleanAllIfUnitsChanged(Profile localUser, Profile freshUser) {
                // The units are compared with !=, which is identity comparison on their values.
                boolean weightUnitIsDifferent = localUser.getWeightUnit() != freshUser.getWeightUnit();
                boolean sizeUnitIsDifferent = localUser.getLengthUnit() != freshUser.getLengthUnit();

                if (weightUnitIsDifferent || sizeUnitIsDifferent) {
                    // The cleanup is subscribed here and is not part of the returned Observable.
                    // The merge goes on to the language and club checks without waiting for it.
                    // Only LoggingSubscriber sees its result.
                    applicationCleaner.cleanAll().subscribe(new LoggingSubscriber());
                }
            }

            private Observable<Integer> cleanAndSaveUser(Profile freshUser) {
                // The profile is saved once for each value cleanUserData emits. If it completes
                // without a value, nothing is saved.
                return applicationCleaner.cleanUserData().flatMap(new UserSaveFunc(freshUser)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }

            private Observable<Integer> saveUser(Profile freshUser) {
                return profileSaver.saveProfile(freshUser);
            }

            /**
             * Picks the stored clubs whose ids are in the first list but not in the second.
             */
            class ClubIdFilter implements Func1<List<Club>, List<Club>> {

                private List<Integer> localClubIds;
                private List<Integer> existingClubIds;

                public ClubIdFilter(List<Integer> localClubIds, List<Integer> existingClubIds) {
                    this.localClubIds = localClubIds;
                    this.existingClubIds = existingClubIds;
                }

                @Override
                public List<Club> call(List<Club> clubs) {
                    List<Club> result = new ArrayList<>();
                    List<Long> missingClubIds = new ArrayList<>();

                    // Find all missing clubs
                    for (int i = 0; i < localClubIds.size(); i++){
                        Integer localId = localClubIds.get(i);
                        boolean clubAlreadyExists = existingClubIds.contains(localId);
                        if(!clubAlreadyExists){
                            // List.contains compares with equals, and an Integer never equals a
                            // Long. So the ids are converted to Long before they are matched
                            // against club.getId().
                            missingClubIds.add(Long.valueOf(localId));
                        }
                    }

                    // Select the clubs with one of the missing ids:
                    for(Club club : clubs){
                        if(missingClubIds.contains(club.getId())){
                            result.add(club);
                        }
                    }

                    return result;
                }
            }

            /**
             * Before the dropped clubs are removed, makes sure the primary club is not one of
             * them. If it is, a kept club is loaded first.
             */
            class ClubSyncResolver implements Func1<List<Club>, Observable<Integer>> {

                private List<Integer> clubIds;
                /**
                 * Read from preferences when the resolver is created, which happens once for each
                 * club sync.
                 */
                private long currentClubId = BaseApplication.prefs.getPrimaryClubId();

                public ClubSyncResolver(List<Integer> clubIds) {
                    this.clubIds = clubIds;
                }

                @Override
                public Observable<Integer> call(List<Club> clubs) {
                    Observable<Integer> observable;

                    // Check if the given clubs contain the currently active club:
                    boolean currentClubExists = hasCurrentClub(clubs);

                    // If it exists we need to find another club to activate:
                    if(currentClubExists){
                        // A null result means no club is kept, so the removal goes ahead with
                        // nothing loaded in its place.
                        Integer otherClub = findOtherClubId();

                        // If there is another club, load it:
                        if (otherClub != null) {
                            // The clubs are removed only after loadClub emits, once per emitted
                            // value.
                            observable = clubSyncHelper.loadClub(otherClub)
                                    .flatMap(new ClubSyncLoader(clubs));

                        } else {
                            // just(0) gives ClubSyncLoader one value, so the removal still runs
                            // when there is no replacement club.
                            observable = Observable.just(0)
                                    .flatMap(new ClubSyncLoader(clubs));
                        }

                    } else {
                        // The active club is not affected, so the clubs are removed right away.
                        observable = Observable.just(0)
                                .flatMap(new ClubSyncLoader(clubs));
                    }

                    return observable;
                }

                private boolean hasCurrentClub(List<Club> clubs) {
                    boolean currentClubExisted = false;

                    // The loop does not stop at the first match. The result is true if any club
                    // has the primary id.
                    for(Club club : clubs){
                        if (club.getId() == currentClubId) {
                            currentClubExisted = true;
                        }
                    }

                    return currentClubExisted;
                }

                @Nullable
                private Integer findOtherClubId() {
                    Integer otherClub = null;

                    // Remove the current club id from the club ids
                    int currentClubIdIndex = clubIds.indexOf((int) currentClubId);
                    if (currentClubIdIndex > -1) {
                        clubIds.remove(currentClubIdIndex);
                    }

                    // If there are still clubs, select the first one:
                    if (!clubIds.isEmpty()) {
                        otherClub = clubIds.get(0);
                    }
                    return otherClub;
                }

                /**
                 * Raw Func1 that ignores its input and returns the removal of the clubs it holds.
                 * This lets a removal follow either a loaded club or just(0).
                 */
                class ClubSyncLoader implements Func1 {
                    @Override
                    public Object call(Object o) {
                        return removeClubs(o);
                    }

                    private List<Club> clubs;

                    public ClubSyncLoader(List<Club> clubs) {
                        this.clubs = clubs;
                    }

                    public Observable<Integer> removeClubs(Object ignored) {
                        return clubWriter.removeClubs(clubs);
                    }
                }
            }

            /**
             * Raw Func1 that ignores its input and saves the profile it holds. This lets a save
             * follow any earlier step, whatever value that step emits.
             */
            class UserSaveFunc implements Func1 {
                @Override
                public Object call(Object o) {
                    return saveUser(o);
                }

                private Profile profile;

                public UserSaveFunc(Profile profile) {
                    this.profile = profile;
                }

                public Observable<Integer> saveUser(Object ignored) {
                    // The outer class is named here because this class has its own
                    // saveUser(Object). An unqualified call with a Profile would pick that method
                    // and call itself forever.
                    return UserSyncMerger.this.saveUser(profile);
                }
            }
        }
    }
}
