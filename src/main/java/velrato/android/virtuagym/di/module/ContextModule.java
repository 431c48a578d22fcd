/*
 * Only stores the given Context in a private field; it exposes no provider.
 */
package velrato.android.virtuagym.di.module;

import android.content.Context;

public class ContextModule {

    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
