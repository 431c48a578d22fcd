package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import javax.inject.Provider;

/**
 * Injects EditWorkout with the MutableActivityListFragment fields first, then tooltipManager,
 * themeManager and eventTracker.
 */
public final class EditWorkoutMembersInjector implements MembersInjector<EditWorkout> {

    private final MembersInjector<MutableActivityListFragment> baseInjector;
    private final Provider<TooltipController> widgetProvider;
    private final Provider<AccentColor> settingsProvider;
    private final Provider<EventLogger> dataProvider;

    public EditWorkoutMembersInjector(
            MembersInjector<MutableActivityListFragment> baseInjector,
            Provider<TooltipController> widgetProvider,
            Provider<AccentColor> settingsProvider,
            Provider<EventLogger> dataProvider) {
        // Checked only when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert widgetProvider != null;
        this.widgetProvider = widgetProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(EditWorkout instance) {
        // A null target throws instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are injected before this class's own.
        baseInjector.injectMembers(instance);
        instance.tooltipManager = widgetProvider.get();
        instance.themeManager = settingsProvider.get();
        instance.eventTracker = dataProvider.get();
    }

    public static MembersInjector<EditWorkout> create(
            MembersInjector<MutableActivityListFragment> baseInjector,
            Provider<TooltipController> widgetProvider,
            Provider<AccentColor> settingsProvider,
            Provider<EventLogger> dataProvider) {
        return new EditWorkoutMembersInjector(baseInjector, widgetProvider, settingsProvider, dataProvider);
    }
}
