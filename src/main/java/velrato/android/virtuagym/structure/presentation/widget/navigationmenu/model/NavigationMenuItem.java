package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

/**
 * One entry of the navigation menu list. Its id is the title string resource, which is the key
 * MainActivity registers each menu screen under.
 */
public class NavigationMenuItem {

    private MenuItem menuItem;

    public NavigationMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public long getId() {
        return menuItem.getTitleRes();
    }

    public int getIconResId() {
        return menuItem.getIconRes();
    }

    public int getLabel() {
        return menuItem.getTitleRes();
    }
}
