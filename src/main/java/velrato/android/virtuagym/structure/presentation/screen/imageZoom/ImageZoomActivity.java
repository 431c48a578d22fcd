/*
 * Shows one image full screen with pinch zoom. `createIntent` stores an image id as an extra, and
 * `onCreate` reads it back and turns it into a thumbnail URL via
 * `Virtuagym.getThumbUrl("stream/imagexl", id)`. That URL is loaded through the injected Glide
 * loader into the image view. A white-tinted spinner stays visible until the image is ready, at
 * which point a `PhotoViewAttacher` is created on the view. `onCreate` must inject before loading
 * and bind views before setting up the toolbar or touching the view fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.imageZoom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageZoomActivity extends BaseActivity {

    @InjectView(R.id.zoom_image)
    public ImageView mZoomImage;
    @InjectView(R.id.toolbar)
    public Toolbar mToolbar;
    @InjectView(R.id.progress_Bar)
    public ProgressBar mProgressBar;
    /**
     * Created only in `onResourceReady`, so it stays null until an image arrives and remains null
     * if loading fails.
     */
    private PhotoViewAttacher zoomAttacher;
    GlideImageLoader imageLoader;

    public static Intent createIntent(Context context, String imageId) {
        Intent intent = new Intent(context, ImageZoomActivity.class);
        // This key must match the one read back in `onCreate`; a mismatch silently yields a null
        // id.
        intent.putExtra("extra_image_id", imageId);
        return intent;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageLoader must be injected before loadImage uses it.
        injectDependencies();
        setContentView(R.layout.image_zoom_main);
        ButterKnife.inject(this);

        setupToolbar();

        // `getStringExtra` returns null when the extra is absent, and that null is passed on to
        // the URL builder unchanged.
        String imageId = getIntent().getStringExtra("extra_image_id");
        loadImage(imageId);

        tintProgressBar();
    }

    private void loadImage(String imageId) {
        imageLoader.load(Virtuagym.getThumbUrl("stream/imagexl", imageId))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the progress bar is
                        // not hidden on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Because this listener returns false, Glide places the drawable into the
                        // view after this method returns, so the attacher is created just before
                        // the image appears.
                        zoomAttacher = new PhotoViewAttacher(mZoomImage);
                        mProgressBar.setVisibility(View.GONE);
                        // Returning false tells Glide to go ahead and set the resource on the
                        // target itself.
                        return false;
                    }
                }).into(mZoomImage);
    }

    private void tintProgressBar() {
        // `SRC_ATOP` keeps the spinner's own alpha and paints its visible pixels white.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    private void injectDependencies() {
        ActivityComponentImpl.builder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectImageZoomActivity(this);
    }

    private void setupToolbar() {
        // The title is blanked before the toolbar becomes the action bar, so only the navigation
        // arrow shows.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // `setSupportActionBar` on the line above is what makes `getSupportActionBar` non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves exactly like the system back button.
                onBackPressed();
            }
        });
    }
}
