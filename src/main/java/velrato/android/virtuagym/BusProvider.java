package velrato.android.virtuagym;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * a provider to create a singleton event bus with main thread dispatch support;
 */
public class BusProvider {

    private static MainThreadBus instance;

    /**
     * get an instance of the single shared Bus object
     *
     * @return bus object
     */
    public static Bus getBus() {
        // Created lazily on first use. Later calls return the same bus.
        if (instance == null) {
            instance = new MainThreadBus();
        }
        return instance;
    }

    static class MainThreadBus extends Bus {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Calls made on the main thread are handled at once. Calls from other threads are posted
         * to the main looper and run there later.
         */
        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
