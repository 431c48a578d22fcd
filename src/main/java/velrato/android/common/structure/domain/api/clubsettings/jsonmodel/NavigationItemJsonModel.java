/*
 * Holds one navigation entry with two parallel sets of display settings, one for the menu and one
 * for the home screen, each with its own visibility flag, label and order. Each field is bound to
 * the snake_case JSON key in its annotation.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One item of a club's menu and home screen.
 */
@JsonObject
public class NavigationItemJsonModel {

    @JsonField(name = "navigation_item_id")
    public long navigationItemId;

    @JsonField(name = "menu_item_visible")
    public boolean menuItemVisible;

    @JsonField(name = "menu_item_label")
    public String menuItemLabel;

    @JsonField(name = "menu_item_order")
    public int menuItemOrder;

    @JsonField(name = "menu_item_icon_android")
    public String menuItemIconAndroid;

    @JsonField(name = "menu_item_bottom_divider")
    public boolean menuItemBottomDivider;

    @JsonField(name = "home_screen_visible")
    public boolean homeScreenVisible;

    @JsonField(name = "home_screen_label")
    public String homeScreenLabel;

    @JsonField(name = "home_screen_order")
    public int homeScreenOrder;

    @JsonField(name = "home_screen_picture")
    public String homeScreenPicture;

    @JsonField(name = "item_background_color")
    public String itemBackgroundColor;

    /**
     * An int, not a boolean, separate from the two visible flags; it is 0 when the key is absent.
     */
    @JsonField(name = "visibility")
    public int visibility;

    @JsonField(name = "app_link")
    public String appLink;

    @JsonField(name = "web_link_authentication_method")
    public String webLinkAuthenticationMethod;

    /**
     * Read and written as an int rather than a boolean.
     */
    @JsonField(name = "deleted")
    public int deleted;
}
