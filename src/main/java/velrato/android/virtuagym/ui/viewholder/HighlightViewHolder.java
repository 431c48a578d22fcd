/*
 * Shows the shared social update card content and puts the update's detailText into a single
 * highlighted TextView after super.bind fills the rest.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;

public class HighlightViewHolder extends SocialUpdateViewHolder {
    public TextView highlightedText;

    public HighlightViewHolder(View itemView, int type) {
        super(itemView, type);

        highlightedText = (TextView) itemView.findViewById(R.id.highlighted_text);
    }

    @Override
    public void bind(SocialUpdate update, Activity activity, boolean showComments) {
        super.bind(update, activity, showComments);

        highlightedText.setText(update.detailText);
    }


}
