package velrato.android.common.structure.domain.club;

import java.util.List;

import javax.inject.Inject;

import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferences;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureSetting;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class ClubLoader {

    @Inject
    ClubFeatureQuery clubFeatureQuery;

    @Inject
    ClubQuery clubQuery;

    @Inject
    CustomHomeScreenQuery customHomeScreenQuery;

    @Inject
    PrimaryClubPreferences clubSaver;

    /**
     * Builds the combined club stream and applies the io and main-thread schedulers to it.
     */
    public Observable<Club> loadClub(long clubId) {
        return combineSources(clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines the calls to the different sources and merges all data into a single observable.
     *
     * @param clubId The {@link Club} ID.
     *
     * @return An Observable that emits the combined Club.
     */
    private Observable<Club> combineSources(long clubId) {
        // Argument order must match Func3's type order. The Club comes from clubQuery,
        // the features from clubFeatureQuery and the settings from customHomeScreenQuery.
        return Observable.zip(
                clubQuery.getClub(clubId).filter(new Func1<Club, Boolean>() {
                    @Override
                    public Boolean call(Club club) {
                        return club != null;
                    }
                }),
                clubFeatureQuery.getClubFeatures(clubId),
                customHomeScreenQuery.getClub(clubId),
                new ClubCombiner()
        );
    }

    /**
     * Mutates the loaded Club by attaching features and settings. It then saves the Club through
     * clubSaver before emitting, so every combined emission is also persisted.
     */
    class ClubCombiner implements Func3<Club, List<ClubFeatureSetting>, ClubSettings, Club> {

        @Override
        public Club call(Club club, List<ClubFeatureSetting> features, ClubSettings settings) {
            club.setFeatures(features);
            club.setSettings(settings);

            persist(club);

            return club;
        }

        private void persist(Club club) {
            clubSaver.save(club);
        }
    }
}
