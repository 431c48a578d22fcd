/*
 * Boots the app the way the launcher would under Robolectric and records what the final screen
 * shows. The start test looks up the manifest's launcher activity through the package manager. It
 * then builds that activity and every activity each one starts by itself, in a loop. The last
 * activity's decor view goes to collectTexts, which walks it depth-first to dump visible texts,
 * and is also drawn onto a Canvas for the PNG. The server inherited from ApiServerTest runs for
 * the whole class.
 */
package velrato.android.virtuagym;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android starts it, under Robolectric: the Application from the manifest, then the
 * launcher activity, against the stand-in API server on this machine. Writes what the screen shows to
 * target/start/ (screen.png and screen.txt). Run with the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ApiServerTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/start");
        // The result of mkdirs is ignored, so an existing directory from an earlier run is simply
        // reused and its files overwritten.
        dir.mkdirs();
        StringBuilder texts = new StringBuilder("application: " + app.getClass().getName() + "\n");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // With no launcher, only the application line and this note reach screen.txt, and no
        // screen.png is written.
        if (launchers.isEmpty()) {
            texts.append("no launcher activity in the manifest\n");
        } else {
            // Only the first resolved launcher is started; any others are skipped.
            Intent intent = launch.setClassName(app, launchers.get(0).activityInfo.name);
            Activity activity = null;
            // Follows the activities the app starts by itself (a logged-out user is sent on to the access screen).
            while (intent != null && intent.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // Draining the main looper lets work the new activity posted run, so a redirect it
                // posts is already queued when the next intent is read.
                shadowOf(Looper.getMainLooper()).idle();
                texts.append("activity: ").append(intent.getComponent().getClassName()).append("\n");
                intent = shadowOf(activity).getNextStartedActivity();
            }
            View decor = activity.getWindow().getDecorView();
            collectTexts(decor, texts);
            // Math.max(1, …) keeps the size at least 1x1, because Bitmap.createBitmap rejects a
            // zero width or height, which a decor that was never laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                    Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false for a view inside a hidden parent too, so a whole hidden subtree is
        // skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Empty text views add no blank lines to the dump.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
