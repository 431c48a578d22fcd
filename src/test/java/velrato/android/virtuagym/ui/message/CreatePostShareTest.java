/*
 * Checks that a share from another app reaches the post screen through the manifest's intent
 * filters, both when logged out and when logged in. The text share runs first while no one is
 * logged in, so the access screen is expected. After logging in, the same intent is reused and its
 * text must appear in the message field. A real PNG file is then shared by URI and must show up as
 * the post's image. share() resolves each intent the way the platform would and builds the
 * activity from the result.
 */
package velrato.android.virtuagym.ui.message;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Text or an image shared from another app opens the post screen filled with it; a logged-out
 * user is sent to the access screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePostShareTest extends ApiServerTest {

    @Test
    public void sharedTextAndImageFillThePost() throws Exception {
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Ran 5 km");
        // Before login the resolved screen forwards to the access screen, which Robolectric
        // records as the next started activity.
        assertEquals(AccessActivity.class.getName(), shadowOf(share(text)).getNextStartedActivity().getComponent().getClassName());

        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        assertEquals("Ran 5 km", share(text).mMessageEditText.getText().toString());

        // The file holds a real encoded 4x4 PNG, so the post screen has an actual image to decode
        // from the URI.
        File picture = File.createTempFile("shared", ".png");
        // Try-with-resources closes the stream, so the file is complete before it is shared.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CreatePostActivity post = share(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)));
        // A visible holder and a non-null drawable together show that the image was loaded, not
        // just that its space was laid out.
        assertEquals(View.VISIBLE, post.mImageHolder.getVisibility());
        assertNotNull(post.mPostImage.getDrawable());
    }

    /** Hands the share to the activity that the manifest names for it, as Android does. */
    private static CreatePostActivity share(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one activity must declare a filter for the intent's action and type; none means
        // the type is not accepted, and more would leave the choice open.
        assertEquals(1, targets.size());
        // Pointing the intent at the resolved activity matches what the system hands over after
        // resolution.
        intent.setClassName(app, targets.get(0).activityInfo.name);
        return (CreatePostActivity) Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
    }
}
