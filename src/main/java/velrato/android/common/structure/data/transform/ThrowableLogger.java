/*
 * Passes each throwable it receives to AppLogger.logException, for use as an error side-effect
 * action.
 */
package velrato.android.common.structure.data.transform;

import velrato.android.common.structure.data.logging.AppLogger;

import rx.functions.Action1;

public class ThrowableLogger implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        AppLogger.logException(throwable);
    }
}
