/*
 * Process-wide publish/subscribe channel for navigation menu events: callers emit through the
 * select, clear and reset methods and listen through the matching subscribe methods, each of which
 * returns a Subscription for unsubscribing. The subjects are static, so every instance, including
 * the lazily created singleton, shares the same streams. As PublishSubjects, they deliver only
 * events emitted after a subscriber attaches, so a listener that subscribes late misses earlier
 * selections.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.structure.data.RxHelper;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuItem;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubViewModel;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class NavigationMenuBus extends RxHelper {

    // Singleton event bus for navigation menu events.
    private static NavigationMenuBus instance;

    /**
     * Each subject carries one kind of menu event. The settings, profile and reset streams emit null as
     * a plain signal, so subscribers receive null.
     */
    private static final PublishSubject<NavigationMenuItem> selectedItems = PublishSubject.create();
    private static final PublishSubject<Object> settingsSelected = PublishSubject.create();
    private static final PublishSubject<Object> profileSelected = PublishSubject.create();
    private static final PublishSubject<NavigationMenuItem> clickedItem = PublishSubject.create();
    private static final PublishSubject<ClubViewModel> selectedClub = PublishSubject.create();
    private static final PublishSubject<Object> reset = PublishSubject.create();

    /**
     * Created on the first call; later calls return the same object.
     */
    public static NavigationMenuBus getInstance() {
        if (instance == null) {
            instance = new NavigationMenuBus();
        }

        return instance;
    }

    public void selectItem(NavigationMenuItem item) {
        selectedItems.onNext(item);
    }

    public Subscription subscribeSelectedItem(Action1<NavigationMenuItem> onAction) {
        return super.execute(selectedItems, onAction);
    }

    public void selectProfile() {
        profileSelected.onNext(null);
    }

    public Subscription subscribeProfileSelected(Action1 onAction) {
        return super.execute(profileSelected, onAction);
    }

    public void clearClickedItem() {
        // This class only ever sends null into clickedItem, so its subscribers see clearing
        // signals.
        clickedItem.onNext(null);
    }

    public Subscription subscribeClickedItem(Action1 onAction) {
        // Unlike the other subscribe methods, this one skips RxHelper.execute: it subscribes and
        // delivers on the main thread and sends error messages to a debug log.
        return clickedItem.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(onAction, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                AppLogger.logDebug(throwable.getMessage());
            }
        });
    }

    public void selectClub(ClubViewModel club) {
        NavigationMenuBus.selectedClub.onNext(club);
    }

    public Subscription subscribeClubSelected(Action1<ClubViewModel> onAction) {
        return super.execute(selectedClub, onAction);
    }

    public Subscription subscribeReset(Action1 onAction) {
        return super.execute(reset, onAction);
    }

    public void resetMenu() {
        NavigationMenuBus.reset.onNext(null);
    }

    public void selectSettings() {
        settingsSelected.onNext(null);
    }

    public Subscription subscribeSettingsSelected(Action1 onAction) {
        return super.execute(settingsSelected, onAction);
    }

}
