package velrato.android.virtuagym.ui;

import android.support.v4.app.DialogFragment;

import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;

/**
 * Injects a WorkoutCompleted: DialogFragment members first, then player from the AudioPlayer
 * provider.
 */
public final class WorkoutCompletedMembersInjector
        implements b.a_2<WorkoutCompleted> {
    private final b.a_2<DialogFragment> dialogInjector;
    private final c.a.a_2<AudioPlayer> provider;

    public WorkoutCompletedMembersInjector(
            b.a_2<DialogFragment> dialogInjector, c.a.a_2<AudioPlayer> provider) {

        assert (dialogInjector != null);
        this.dialogInjector = dialogInjector;
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public void a(WorkoutCompleted instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members must be set before the subclass field, which is assigned last.
        this.dialogInjector.a(instance);
        instance.player = this.provider.a();
    }

    public static b.a_2<WorkoutCompleted> create(
            b.a_2<DialogFragment> dialogInjector, c.a.a_2<AudioPlayer> provider) {

        return new WorkoutCompletedMembersInjector(dialogInjector, provider);
    }
}
