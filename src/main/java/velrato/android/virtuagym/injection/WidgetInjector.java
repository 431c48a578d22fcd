/*
 * Declares the two widget injection methods. DaggerWidgetInjector implements them by handing each
 * widget to a prebuilt members injector.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidget;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuView;

public interface WidgetInjector {
    void injectNavigationMenuView(NavigationMenuView navigationMenuView);
    void injectAchievementWidget(AchievementWidget achievementWidget);
}
