package velrato.android.virtuagym.club.ui.clubDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of the club detail list: the header or a service.
 */
public abstract class ClubDetailBaseViewHolder extends RecyclerView.ViewHolder {

    public ClubDetailBaseViewHolder(View itemView) {
        super(itemView);
    }
}
