/*
 * Shows a social update with one large image loaded by Glide from update.image. Taps on the image
 * go to an ImageClickListener when one is set.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.support.design.R;
import android.view.View;
import android.widget.ImageView;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

public class ImageViewHolder extends SocialUpdateViewHolder {
    public ImageView image;
    private ImageClickListener listener;

    /**
     * The listener is read at tap time, so it takes effect whether it is set before or after bind.
     */
    public void setClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public ImageViewHolder(View itemView, int type) {
        super(itemView, type);

        image = (ImageView) itemView.findViewById(R.id.image);
    }

    @Override
    public void bind(final SocialUpdate update, Activity activity, boolean showComments) {
        super.bind(update, activity, showComments);

        String urlImg;
        urlImg = Virtuagym.getThumbUrl("stream/imagexl", update.image);
        new GlideImageLoader(activity).load(urlImg).build().into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the raw update.image value rather than the thumbnail URL on screen,
                    // together with the tapped ImageView.
                    listener.onImageClick(update.image, image);
                }
            }
        });
    }

    public interface ImageClickListener {
        void onImageClick(String imgUrl, ImageView image);
    }

}
