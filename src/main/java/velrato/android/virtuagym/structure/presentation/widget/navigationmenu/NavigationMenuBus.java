package velrato.android.virtuagym.structure.presentation.widget.navigationmenu;

import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuItem;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubViewModel;

import rx.b.b_2;
import rx.h;

/**
 * The subjects are static, so every instance shares the same streams.
 */
public class NavigationMenuBus extends RxHelper {

    // Singleton event bus for navigation menu events.
    private static NavigationMenuBus instance;

    /**
     * Each subject carries one kind of menu event. The open, close and reset streams emit null as
     * a plain signal, so subscribers receive null.
     */
    private static final rx.f.a_2<NavigationMenuItem> selectedItems = rx.f.a_2.c();
    private static final rx.f.a_2<Object> menuOpened = rx.f.a_2.c();
    private static final rx.f.a_2<Object> menuClosed = rx.f.a_2.c();
    private static final rx.f.a_2<NavigationMenuItem> clickedItem = rx.f.a_2.c();
    private static final rx.f.a_2<ClubViewModel> header = rx.f.a_2.c();
    private static final rx.f.a_2<Object> reset = rx.f.a_2.c();

    public static NavigationMenuBus getInstance() {
        if (instance == null) {
            instance = new NavigationMenuBus();
        }

        return instance;
    }

    public void selectItem(NavigationMenuItem item) {
        selectedItems.a(item);
    }

    public h subscribeSelectedItem(b_2<NavigationMenuItem> onAction) {
        return super.execute(selectedItems, onAction);
    }

    public void closeMenu() {
        menuClosed.a(null);
    }

    public h subscribeMenuClosed(b_2 onAction) {
        return super.execute(menuClosed, onAction);
    }

    public void clearClickedItem() {
        // Emits null, so subscribers to clicked items must accept a null item.
        clickedItem.a(null);
    }

    public h subscribeClickedItem(b_2 onAction) {
        // Unlike the other subscribe methods, this one skips execute, and stream errors are only
        // logged at debug level.
        return clickedItem.b(rx.a.b.a_2.a()).a(rx.a.b.a_2.a()).a(onAction, new b_2<Throwable>() {
            @Override
            public void a(Throwable throwable) {
                AppLogger.logDebug(throwable.getMessage());
            }
        });
    }

    public void setHeader(ClubViewModel header) {
        NavigationMenuBus.header.a(header);
    }

    public h subscribeHeader(b_2<ClubViewModel> onAction) {
        return super.execute(header, onAction);
    }

    public h subscribeReset(b_2 onAction) {
        return super.execute(reset, onAction);
    }

    public void resetMenu() {
        NavigationMenuBus.reset.a(null);
    }

    public void openMenu() {
        menuOpened.a(null);
    }

    public h subscribeMenuOpened(b_2 onAction) {
        return super.execute(menuOpened, onAction);
    }

}
