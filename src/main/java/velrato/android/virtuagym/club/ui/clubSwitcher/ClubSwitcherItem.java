/*
 * Holds one club's id, logo URL, name, address and today's opening hours for a switcher row, plus
 * a mutable selected flag. Everything except the flag is fixed at construction.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

/**
 * Adapter item holding the data of one club in the clubSwitcher.
 */
class ClubSwitcherItem {

    private long id;
    private String logoUrl;
    private String name;
    private String address;
    private String openingHours;
    /**
     * False by default. ClubSwitcher sets it for the primary club and clears it on other rows, and
     * the view holder highlights rows where it is true.
     */
    private boolean selected;

    public ClubSwitcherItem(long id, String logoUrl, String name, String address, String openingHours) {
        this.id = id;
        this.logoUrl = logoUrl;
        this.name = name;
        this.address = address;
        this.openingHours = openingHours;
    }

    public long getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
