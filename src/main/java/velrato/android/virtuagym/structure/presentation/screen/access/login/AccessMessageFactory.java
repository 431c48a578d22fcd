/*
 * Dagger factory kept as one enum instance; each get() builds a new AccessMessage, and create()
 * returns that shared instance.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.login;

import dagger.internal.Factory;

public enum AccessMessageFactory implements Factory<AccessMessage> {
    INSTANCE;

    public AccessMessage newAccessMessage() {
        return new AccessMessage();
    }

    public static Factory<AccessMessage> create() {
        return INSTANCE;
    }

    @Override
    public AccessMessage get() {
        return newAccessMessage();
    }
}
