/*
 * Adds a detail image, title and text below the shared social update card content, which
 * super.bind fills first. The image URL is built from update.detailImage and loaded with Glide.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

public class DetailViewHolder extends SocialUpdateViewHolder {
    public ImageView detailImage;
    public TextView detailTitle;
    public TextView detailText;

    public DetailViewHolder(View itemView, int type) {
        super(itemView, type);

        detailImage = (ImageView) itemView.findViewById(R.id.detail_image);
        detailTitle = (TextView) itemView.findViewById(R.id.detail_title);
        detailText = (TextView) itemView.findViewById(R.id.detail_text);
    }

    @Override
    public void bind(SocialUpdate update, Activity activity, boolean showComment) {
        super.bind(update, activity, showComment);

        String urlImg;
        urlImg = Virtuagym.getThumbUrl("stream/detailimagexl", update.detailImage);
        new GlideImageLoader(activity).load(urlImg).build().into(detailImage);

        // A null title or text is written as an empty string, so a recycled holder does not keep
        // the previous update's text.
        if (update.detailTitle != null) {
            detailTitle.setText(update.detailTitle);
        } else {
            detailTitle.setText("");
        }

        if (update.detailText != null) {
            detailText.setText(update.detailText);
        } else {
            detailText.setText("");
        }
    }

}
