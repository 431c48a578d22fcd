/*
 * Copies dependencies from providers into the workout editor fragment's package-visible fields.
 * The fragment's onCreate reaches injectMembers through the built component. Each call takes a
 * fresh get() from every provider, so whether instances are shared depends on those providers.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter;

/**
 * Sets the fragment's injected fields: inherited members first, then accentColor and presenter.
 */
public final class WorkoutEditorFragmentMembersInjector implements MembersInjector<WorkoutEditorFragment> {
    private final MembersInjector<Fragment> fragmentInjector;
    private final Provider<AccentColor> accentColorProvider;
    private final Provider<WorkoutEditorPresenter> presenterProvider;

    /**
     * The assert checks run only when Java assertions are enabled; otherwise a null provider is
     * accepted here and fails later in injectMembers.
     */
    public WorkoutEditorFragmentMembersInjector(MembersInjector<Fragment> fragmentInjector, Provider<AccentColor> accentColorProvider, Provider<WorkoutEditorPresenter> presenterProvider) {
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert accentColorProvider != null;
        this.accentColorProvider = accentColorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WorkoutEditorFragment instance) {
        // A null target is rejected up front, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragmentInjector.injectMembers(instance);
        instance.accentColor = accentColorProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static factory that builds the same injector as the constructor.
     */
    public static MembersInjector<WorkoutEditorFragment> create(MembersInjector<Fragment> fragmentInjector, Provider<AccentColor> accentColorProvider, Provider<WorkoutEditorPresenter> presenterProvider) {
        return new WorkoutEditorFragmentMembersInjector(fragmentInjector, accentColorProvider, presenterProvider);
    }

}
