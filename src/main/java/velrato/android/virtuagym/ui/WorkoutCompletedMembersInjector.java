/*
 * Prepares a WorkoutCompleted dialog by first running the DialogFragment injector on it and then
 * storing an AudioPlayer from the provider in its player field. Besides these two references the
 * injector holds no state, so it is built once and injectMembers is called per dialog.
 */
package velrato.android.virtuagym.ui;

import android.support.v4.app.DialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;

public final class WorkoutCompletedMembersInjector
        implements MembersInjector<WorkoutCompleted> {
    private final MembersInjector<DialogFragment> dialogInjector;
    private final Provider<AudioPlayer> provider;

    /**
     * Null arguments are caught only by asserts, so with assertions disabled the failure shows up
     * at injection time instead.
     */
    public WorkoutCompletedMembersInjector(
            MembersInjector<DialogFragment> dialogInjector, Provider<AudioPlayer> provider) {

        assert (dialogInjector != null);
        this.dialogInjector = dialogInjector;
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public void injectMembers(WorkoutCompleted instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Dialog-level members are filled first, then player.
        this.dialogInjector.injectMembers(instance);
        instance.player = this.provider.get();
    }

    public static MembersInjector<WorkoutCompleted> create(
            MembersInjector<DialogFragment> dialogInjector, Provider<AudioPlayer> provider) {

        return new WorkoutCompletedMembersInjector(dialogInjector, provider);
    }
}
