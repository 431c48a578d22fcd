/*
 * Stores the chosen coach client in the shared BaseApplication.prefs under two keys, its user id
 * and its picture. Each save overwrites the previous values, so readers of those keys see the last
 * saved selection.
 */
package velrato.android.common.structure.domain.coachclient;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.model.coach.client.CoachClient;

import velrato.android.common.BaseApplication;

public class CoachClientSelection extends SelectionHelper {

    public void saveSelectedCoachClient(CoachClient coachClient) {
        BaseApplication.prefs.setInt("selected_coach_client.user_id",
                coachClient.getUserId());
        BaseApplication.prefs.setString("selected_coach_client.picture",
                coachClient.getPicture());
    }

}
