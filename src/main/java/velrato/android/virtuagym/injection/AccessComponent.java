package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;

/**
 * Injection for the access (login and sign-up) screen.
 */
public interface AccessComponent {
    void inject(AccessActivity accessActivity);
}
