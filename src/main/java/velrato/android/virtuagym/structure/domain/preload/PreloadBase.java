/*
 * Shared base for the preloaders: it holds the Context and opens and closes asset streams, logging
 * IOExceptions instead of throwing them. Subclasses call openAsset, check the result for null, and
 * pass the stream to closeAsset once they are done.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.logging.AppLogger;

import java.io.IOException;
import java.io.InputStream;

public abstract class PreloadBase {

    private Context context;

    public PreloadBase(Context context) {
        this.context = context;
    }

    protected @Nullable
    InputStream openAsset(PreloadAsset preloadAsset) {
        String assetPath = preloadAsset.getAssetPath(this.context);
        // Stays null when opening fails, so callers must null-check before reading.
        InputStream is = null;
        try {
            is = context.getAssets().open(assetPath);
        } catch (IOException e) {
            AppLogger.logException(e);
        }
        return is;
    }

    /** Closes a stream from openAsset; a failure to close is only logged. */
    protected void closeAsset(InputStream is) {
        try {
            // Expects a non-null stream; the subclasses call this only inside their null check.
            is.close();
        } catch (IOException e) {
            AppLogger.logException(e);
        }
    }
}
