/*
 * Connects a menu view to a club loader. start asks the loader for the other clubs and passes the
 * list to the view. updateClubSwitchVisibility asks again, then resets the menu through the shared
 * bus when the list is empty, or toggles the view's switch otherwise. setView must be called
 * before start, because the callbacks dereference view.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter;

import android.animation.Animator;

import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.NavigationMenuBus;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoader;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubViewModel;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuView;

import java.util.List;

import rx.functions.Action1;

public class NavigationMenuPresenter {

    /**
     * Package-private so NavigationMenuPresenterMembersInjector can assign it after construction;
     * it is null until then.
     */
    MenuItemsLoader interactor;

    private NavigationMenuView view;

    public void setView(NavigationMenuView view) {
        this.view = view;
    }

    public void start() {
        loadClubSwitches();
    }

    private void loadClubSwitches() {
        interactor.loadOtherClubs(new Action1<List<ClubViewModel>>() {
            @Override
            public void call(List<ClubViewModel> clubList) {
                view.showClubList(clubList);
            }
        });
    }

    public void showMenu() {
        view.showMenu((Animator.AnimatorListener) null);
    }

    public void updateClubSwitchVisibility() {
        interactor.loadOtherClubs(new Action1<List<ClubViewModel>>() {
            @Override
            public void call(List<ClubViewModel> clubList) {
                // With no other clubs there is nothing to switch to, so the whole menu is reset
                // rather than the switch toggled.
                if (clubList.isEmpty()) {
                    NavigationMenuBus.getInstance().resetMenu();
                } else {
                    view.toggleSwitch();
                }
            }
        });
    }
}
