package velrato.android.virtuagym.club.ui.clubSwitcher;

import java.util.List;

/**
 * Event for the club list that is created by the {@link ClubLoaderCallbacks}.
 */
class ClubListEvent {
    private List<ClubSwitcherItem> clubs;

    public ClubListEvent(List<ClubSwitcherItem> clubs) {
        this.clubs = clubs;
    }

    /**
     * Returns the stored list itself, so a receiver's edits change this event's list too.
     */
    public List<ClubSwitcherItem> getClubs() {
        return clubs;
    }
}
