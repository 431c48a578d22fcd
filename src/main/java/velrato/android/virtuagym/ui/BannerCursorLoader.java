/*
 * Builds the in-memory banner cursor for a loader. loadInBackground delegates to loadCursor, which
 * fills a six-column MatrixCursor either from the database or from resource arrays. Users with
 * plan features get the stored banners returned by getBanners; all others get a fixed default set
 * whose ids run from 1 upward.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.loader.SimpleCursorLoader;

public class BannerCursorLoader extends SimpleCursorLoader {

    private Context context;

    public BannerCursorLoader(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Cursor loadCursor() {
        // MatrixCursor rows are filled positionally, so this column order must match the add()
        // order used for every row below.
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "title", "image", "link", "app_link", "app_link_data"});

        if (Virtuagym.hasPlanFeatures()) {
            // Load banners from db for users with plan features
            long validUntil = System.currentTimeMillis();
            // The query receives the current time in milliseconds and true for users who are not
            // pro. Its rows are copied column by column, and the source cursor is closed once
            // copying ends.
            Cursor bannerCursor = Virtuagym.dbHelper.getBanners(validUntil, !BaseApplication.prefs.isProUser());
            while (bannerCursor.moveToNext()) {
                String imageName = bannerCursor.getString(bannerCursor.getColumnIndex("image"));

                cursor.newRow()
                        .add(bannerCursor.getLong(bannerCursor.getColumnIndex("id")))
                        .add(bannerCursor.getString(bannerCursor.getColumnIndex("title")))
                        .add(imageName)
                        .add(bannerCursor.getString(bannerCursor.getColumnIndex("link")))
                        .add(bannerCursor.getString(bannerCursor.getColumnIndex("app_link")))
                        .add(bannerCursor.getString(bannerCursor.getColumnIndex("app_link_data")));

            }
            bannerCursor.close();
        } else {
            // Load default banners
            Resources resources = getContext().getResources();
            String[] titles = resources.getStringArray(R.array.default_banners_titles);
            String[] images = resources.getStringArray(R.array.default_banners_images);
            String[] links = resources.getStringArray(R.array.default_banners_links);
            String[] appLinks = resources.getStringArray(R.array.default_banners_applinks);
            // The loop length comes from the titles array, so the images, links and app links
            // arrays each need at least as many entries or indexing throws
            // ArrayIndexOutOfBoundsException. app_link_data is null for every default row.
            for (int i = 0; i < titles.length; i++) {
                cursor.newRow()
                        .add(i + 1)
                        .add(titles[i])
                        .add(images[i])
                        .add(links[i])
                        .add(appLinks[i])
                        .add(null);

            }
        }

        return cursor;
    }

    @Override
    public Object loadInBackground() {
        return loadCursor();
    }
}
