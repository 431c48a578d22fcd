package velrato.android.common.structure.data.api.error;

import dagger.internal.Factory;

/**
 * Hands out a new ErrorLogger on every get.
 */
public enum ErrorHandlerFactory implements Factory<ErrorLogger> {
    INSTANCE;

    @Override
    public ErrorLogger get() {
        return new ErrorLogger();
    }

    public static Factory<ErrorLogger> getInstance() {
        return INSTANCE;
    }
}
