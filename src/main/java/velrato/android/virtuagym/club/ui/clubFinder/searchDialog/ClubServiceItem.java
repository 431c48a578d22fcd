/*
 * Holds one service for the dialog: its name, which is used to match and report selections, its
 * description, shown as the check box label, an icon URL and whether it is ticked. The URL joins
 * the app's hostname and the service's image value under the images/club_services path over plain
 * HTTP. Ticked starts false.
 */
package velrato.android.virtuagym.club.ui.clubFinder.searchDialog;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.virtuagym.Virtuagym;

public class ClubServiceItem {

    private final String imageUrl;
    private final String description;
    private boolean checked;

    private String name;

    public ClubServiceItem(ClubServiceJsonModel service) {
        this.name = service.name;

        String host = Virtuagym.app.getHostname();
        String imagePath = String.format("http://%s/images/club_services/%s", host, service.image);
        this.imageUrl = imagePath;

        this.description = service.description;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
