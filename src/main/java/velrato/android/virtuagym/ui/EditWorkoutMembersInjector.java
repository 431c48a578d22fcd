/*
 * Injects an EditWorkout. The MutableActivityListFragment injector fills the inherited fields,
 * then the tooltip controller, accent color and event logger are set from their providers. Every
 * injectMembers call takes new values from the providers, and create is a static factory over the
 * constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import javax.inject.Provider;

public final class EditWorkoutMembersInjector implements MembersInjector<EditWorkout> {

    private final MembersInjector<MutableActivityListFragment> baseInjector;
    private final Provider<TooltipController> tooltipManagerProvider;
    private final Provider<AccentColor> accentColorProvider;
    private final Provider<EventLogger> eventTrackerProvider;

    public EditWorkoutMembersInjector(
            MembersInjector<MutableActivityListFragment> baseInjector,
            Provider<TooltipController> tooltipManagerProvider,
            Provider<AccentColor> accentColorProvider,
            Provider<EventLogger> eventTrackerProvider) {
        // Each argument is checked with assert, which does nothing unless assertions are enabled,
        // so otherwise a null provider fails only on first injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert tooltipManagerProvider != null;
        this.tooltipManagerProvider = tooltipManagerProvider;
        assert accentColorProvider != null;
        this.accentColorProvider = accentColorProvider;
        assert eventTrackerProvider != null;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public void injectMembers(EditWorkout instance) {
        // A null instance throws before the base injector or any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection comes first, so the inherited fields are set before this class's three
        // fields.
        baseInjector.injectMembers(instance);
        instance.tooltipManager = tooltipManagerProvider.get();
        instance.accentColor = accentColorProvider.get();
        instance.eventTracker = eventTrackerProvider.get();
    }

    public static MembersInjector<EditWorkout> create(
            MembersInjector<MutableActivityListFragment> baseInjector,
            Provider<TooltipController> tooltipManagerProvider,
            Provider<AccentColor> accentColorProvider,
            Provider<EventLogger> eventTrackerProvider) {
        return new EditWorkoutMembersInjector(baseInjector, tooltipManagerProvider, accentColorProvider, eventTrackerProvider);
    }
}
