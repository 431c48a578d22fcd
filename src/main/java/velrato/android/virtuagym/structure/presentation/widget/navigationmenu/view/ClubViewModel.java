/*
 * Carries one club's id, icon URL, colour, name and opening hours, all set in the constructor and
 * returned unchanged by the getters.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

public class ClubViewModel {
    private long itemId;
    private String iconUrl;
    private String color;
    private String name;
    private String openingHours;

    /**
     * Each argument is stored as given, with no null check, so a null name or URL comes back out
     * of its getter as null.
     */
    public ClubViewModel(long itemId, String iconUrl, String color, String name, String openingHours) {
        this.itemId = itemId;
        this.iconUrl = iconUrl;
        this.color = color;
        this.name = name;
        this.openingHours = openingHours;
    }

    public long getItemId() {
        return itemId;
    }

    public String getColor() {
        return color;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getOpeningHours() {
        return openingHours;
    }
}
