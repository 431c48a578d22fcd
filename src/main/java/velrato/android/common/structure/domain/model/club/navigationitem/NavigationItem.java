/*
 * Holds one club navigation entry as a flat set of values. These cover its place in the menu
 * (label, order, icon, divider), its tile on the home screen (label, order, picture, background
 * color), the member group it is shown to, its link data and a deleted flag. All fields are set
 * once by the constructor and exposed only through getters. The nested Visibility enum converts
 * between the integer codes used in storage and JSON and typed values, rejecting unknown codes
 * with a checked exception.
 */
package velrato.android.common.structure.domain.model.club.navigationitem;

public class NavigationItem {
    private long navigationItemId;
    private long clubId;
    private boolean menuItemVisible;
    private String menuItemLabel;
    /**
     * Menu and home screen keep separate order values, so an item can sit at different positions
     * in each.
     */
    private int menuItemOrder;
    private String menuItemIconAndroid;
    private boolean menuItemBottomDivider;
    private boolean homeScreenVisible;
    private String homeScreenLabel;
    private int homeScreenOrder;
    private String homeScreenPicture;
    private String itemBackgroundColor;
    /**
     * NavigationItemMapper stores this as its integer code in the pro_only column.
     */
    private Visibility visibility;
    private String appLink;
    private String webLinkAuthenticationMethod;
    private boolean deleted;

    public NavigationItem(long navigationItemId, long clubId, boolean menuItemVisible, String menuItemLabel,
                          int menuItemOrder, String menuItemIconAndroid, boolean menuItemBottomDivider,
                          boolean homeScreenVisible, String homeScreenLabel, int homeScreenOrder,
                          String homeScreenPicture, String itemBackgroundColor, Visibility visibility,
                          String appLink, String webLinkAuthenticationMethod, boolean deleted) {
        this.navigationItemId = navigationItemId;
        this.clubId = clubId;
        this.menuItemVisible = menuItemVisible;
        this.menuItemLabel = menuItemLabel;
        this.menuItemOrder = menuItemOrder;
        this.menuItemIconAndroid = menuItemIconAndroid;
        this.menuItemBottomDivider = menuItemBottomDivider;
        this.homeScreenVisible = homeScreenVisible;
        this.homeScreenLabel = homeScreenLabel;
        this.homeScreenOrder = homeScreenOrder;
        this.homeScreenPicture = homeScreenPicture;
        this.itemBackgroundColor = itemBackgroundColor;
        this.visibility = visibility;
        this.appLink = appLink;
        this.webLinkAuthenticationMethod = webLinkAuthenticationMethod;
        this.deleted = deleted;
    }

    public long getNavigationItemId() {
        return navigationItemId;
    }

    public long getClubId() {
        return clubId;
    }

    public boolean isMenuItemVisible() {
        return menuItemVisible;
    }

    public String getMenuItemLabel() {
        return menuItemLabel;
    }

    public int getMenuItemOrder() {
        return menuItemOrder;
    }

    public String getMenuItemIconAndroid() {
        return menuItemIconAndroid;
    }

    public boolean isMenuItemBottomDivider() {
        return menuItemBottomDivider;
    }

    public boolean isHomeScreenVisible() {
        return homeScreenVisible;
    }

    public String getHomeScreenLabel() {
        return homeScreenLabel;
    }

    public int getHomeScreenOrder() {
        return homeScreenOrder;
    }

    public String getHomeScreenPicture() {
        return homeScreenPicture;
    }

    public String getItemBackgroundColor() {
        return itemBackgroundColor;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getWebLinkAuthenticationMethod() {
        return webLinkAuthenticationMethod;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public enum Visibility {
        EVERYONE(0),
        PRO_MEMBERS(1),
        NON_PRO_MEMBERS(2);

        /**
         * The integer code written to the database and received in JSON; fromValue maps it back.
         */
        private int value;

        Visibility(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Compares the code against each constant's value in turn. For example, 2 gives
         * NON_PRO_MEMBERS, while 3 or -1 throws UnknownNavigationItemVisibility.
         */
        public static Visibility fromValue(int visibility) throws UnknownNavigationItemVisibility {
            if (visibility == EVERYONE.getValue()) {
                return EVERYONE;
            } else if (visibility == PRO_MEMBERS.getValue()) {
                return PRO_MEMBERS;
            } else if (visibility == NON_PRO_MEMBERS.getValue()) {
                return NON_PRO_MEMBERS;
            } else {
                throw new UnknownNavigationItemVisibility(visibility);
            }
        }

        /**
         * Checked exception, so every caller of fromValue must handle it; its message carries the
         * rejected code.
         */
        public static class UnknownNavigationItemVisibility extends Exception {
            public UnknownNavigationItemVisibility(int visibility) {
                super("Navigation item unknown visibility : " + visibility);
            }
        }
    }
}
