/*
 * Shows a club's detail in a RecyclerView as one header row followed by one row per service.
 * Position 0 is the header and is bound to the whole ClubDetailModel; position n binds service
 * n-1, wrapped as a ServiceItem. getItemViewType, createClubDetailViewHolder and bindViewHolder
 * must agree on the 0/1 split, because bindViewHolder casts the holder by position alone. Nothing
 * is shown until setClubDetail is called.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.common.structure.domain.model.club.service.ClubService;
import velrato.android.virtuagym.pro.informa.R;

public class ClubDetailAdapter extends RecyclerView.Adapter {

    /**
     * Null until setClubDetail is called. getItemCount reports 0 while it is null, so the bind
     * methods never run against a null model.
     */
    private ClubDetailModel clubDetail;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ClubDetailBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createClubDetailViewHolder(parent, viewType);
    }

    public ClubDetailBaseViewHolder createClubDetailViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ClubDetailBaseViewHolder baseViewHolder;
        // View type 0 is the header, every other type is a service item
        if (viewType == 0) {
            final View inflate = inflater.inflate(R.layout.club_detail_grid_header, parent, false);
            baseViewHolder = new ClubDetailHeaderViewHolder(inflate);
        } else {
            final View inflate = inflater.inflate(R.layout.club_detail_service_item, parent, false);
            baseViewHolder = new ClubDetailServiceItemViewHolder(inflate);
        }

        return baseViewHolder;
    }

    public void bindViewHolder(ClubDetailBaseViewHolder viewHolder, int position) {
        if (isHeaderPosition(position)) {
            ((ClubDetailHeaderViewHolder) viewHolder).bind(clubDetail);
        } else {
            // The header takes position 0, so services are offset by one: with three services,
            // position 2 binds services.get(1).
            final ClubService clubService = clubDetail.getServices().get(position - 1);
            final ServiceItem service = new ServiceItem(clubService.getImageUrl(), clubService.getName());
            ((ClubDetailServiceItemViewHolder) viewHolder).bind(service);

        }
    }

    @Override
    public int getItemCount() {
        // The header row is counted even when the club has no services, giving 1 item for an empty
        // service list.
        return clubDetail == null ? 0 : clubDetail.getServices().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : 1;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    public void setClubDetail(@NonNull ClubDetailModel clubDetail) {
        this.clubDetail = clubDetail;
        // Any new model refreshes every row, the header included.
        notifyDataSetChanged();
    }

}
