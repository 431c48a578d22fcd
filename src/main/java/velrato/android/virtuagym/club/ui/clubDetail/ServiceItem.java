package velrato.android.virtuagym.club.ui.clubDetail;

/**
 * One service row of the club detail: an icon and the text shown under it.
 */
public class ServiceItem {

    private final String iconUrl;
    private final String description;

    public ServiceItem(String iconUrl, String description) {
        this.iconUrl = iconUrl;
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }
}
