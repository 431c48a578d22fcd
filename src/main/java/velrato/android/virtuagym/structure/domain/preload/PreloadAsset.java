/*
 * Names each bundled preload JSON file and resolves it to an asset path by formatting the file
 * name into the string resource assetpath_preload_i18n.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;
import android.support.annotation.NonNull;

import velrato.android.virtuagym.pro.informa.R;

public enum PreloadAsset {

    ACTIVITY_DEFINITIONS("act-definitions.json"),
    BODYMETRIC_DEFINITIONS("bodymetricdefs.json"),
    PLATFORM_PLAN_DEFINITIONS("plans.json");
    private String fileName;

    PreloadAsset(String fileName) {
        this.fileName = fileName;
    }
    public @NonNull
    String getAssetPath(Context context) {
        // The resource string supplies the format; its first placeholder receives fileName.
        return String.format(context.getString(R.string.assetpath_preload_i18n), fileName);
    }
}
