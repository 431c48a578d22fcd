package velrato.android.virtuagym.club.ui.clubSwitcher;

/**
 * Sent by the ClubSwitcherItemViewHolder when a club is chosen
 */
class ClubSelectedEvent {

    /**
     * Compared against ClubSwitcherItem ids to find the tapped club.
     */
    private long clubId;

    public ClubSelectedEvent(long clubId) {
        this.clubId = clubId;
    }

    public long getClubId() {
        return clubId;
    }
}
