/*
 * Shows coach clients in a RecyclerView, one row per client with full name and thumbnail picture,
 * and reports a tapped row's client to a listener. The list starts empty and is replaced as a
 * whole by setClients, after which the caller must notify the adapter itself. Stable ids are the
 * clients' member ids. Each holder captures the listener current when it is created, so
 * setListener must come before rows are created.
 */
package velrato.android.common.structure.presentation.screen.coachclient;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.coach.client.CoachClient;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

import java.util.Collections;
import java.util.List;

public class CoachClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts as an immutable empty list, so getItemCount returns 0 before any data arrives.
     */
    private List<CoachClient> clients = Collections.emptyList();
    private OnClientClickListener listener;

    public CoachClientAdapter() {
        super();
        // Stable ids come from getItemId, so member ids must be unique within the list.
        setHasStableIds(true);
    }

    public void setListener(OnClientClickListener listener) {
        this.listener = listener;
    }

    public void setClients(List<CoachClient> clients) {
        // Stores the caller's list reference without notifying. The caller must call
        // notifyDataSetChanged afterwards.
        this.clients = clients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_client_list_item, parent, false);
        // The listener is copied into each holder here, so a listener set later reaches only
        // holders created after that.
        return new CoachClientViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CoachClientViewHolder) holder).bind(clients.get(position));
    }

    @Override
    public long getItemId(int position) {
        return clients.get(position).getMemberId();
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    class CoachClientViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView pictureView;
        private OnClientClickListener listener;

        public CoachClientViewHolder(View itemView, OnClientClickListener listener) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.coach_client_name);
            pictureView = (ImageView) itemView.findViewById(R.id.member_picture);

            this.listener = listener;
        }

        public void bind(final CoachClient client) {
            // Joins first and last name with a space. A null part prints as the text null.
            nameView.setText(client.getFirstName() + " " + client.getLastName());
            // The thumbnail URL is built from the application domain, a fixed thumbnail path and
            // the client's picture value.
            String url = "http://" + BaseApplication.getDomain() + "/thumb/activitystream/icon_xl/" + client.getPicture();
            new GlideImageLoader(itemView.getContext())
                    .load(url)
                    .build()
                    .into(pictureView);
            // The click listener is reset on every bind, so a recycled row reports the client it
            // now shows, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(client);
                }
            });
        }
    }

    public interface OnClientClickListener {
        void onItemClicked(CoachClient client);
    }
}
