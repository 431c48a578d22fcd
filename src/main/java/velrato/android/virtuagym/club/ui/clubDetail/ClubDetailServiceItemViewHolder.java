/*
 * Shows one club service as an icon loaded from a URL plus a description text. bind loads the icon
 * through GlideImageLoader and sets the text. The load listener hides the icon when loading fails
 * and gives it the accent colour as background when loading succeeds.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

class ClubDetailServiceItemViewHolder extends ClubDetailBaseViewHolder  {

    @InjectView(R.id.icon) ImageView mIcon;
    @InjectView(android.support.design.R.id.text) TextView mText;

    public ClubDetailServiceItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void bind(ServiceItem item) {
        loadIcon(item.getIconUrl());
        bindText(item.getDescription());
    }

    private void loadIcon(String url) {
        // Visibility is reset first because an earlier failed load on this holder may have hidden
        // the icon.
        mIcon.setVisibility(View.VISIBLE);
        new GlideImageLoader(mIcon.getContext())
                .load(url)
                .crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // If icon could not be loaded, hide it
                        mIcon.setVisibility(View.GONE);
                        // Returning false leaves Glide's normal error handling in place after the
                        // icon is hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Set accent color to icon as background
                        mIcon.setBackgroundColor(Virtuagym.getAccentColor(mIcon.getContext()));
                        // Returning false lets Glide still put the loaded drawable into mIcon; the
                        // background colour shows through any transparent parts of the icon.
                        return false;
                    }
                })
                .into(mIcon);
    }

    private void bindText(String description) {
        mText.setText(description);
    }
}
