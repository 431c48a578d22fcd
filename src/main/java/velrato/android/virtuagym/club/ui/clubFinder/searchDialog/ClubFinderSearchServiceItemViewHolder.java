/*
 * Displays one club service as a row with a remote icon and a check box labelled with the
 * service's description. ServiceAdapter calls bind for each visible row and may reuse a holder for
 * another item, so every bind resets the icon's visibility and the check box's state and listener.
 * Ticking or unticking the box posts a ServiceCheckEvent on the bus with the row's position, which
 * ClubFinderSearch uses to update its items.
 */
package velrato.android.virtuagym.club.ui.clubFinder.searchDialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.pro.informa.R;

class ClubFinderSearchServiceItemViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.icon)
    ImageView mIcon;

    @InjectView(android.support.design.R.id.checkbox)
    CheckBox checkBox;

    public ClubFinderSearchServiceItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);
    }

    public void bind(ClubServiceItem item) {
        loadIcon(item.getImageUrl());
        setLabel(item.getDescription());
        bindCheckBox(item);
    }

    private void loadIcon(String url) {
        // Made visible again because a recycled holder may still be GONE from an earlier failed
        // load.
        mIcon.setVisibility(View.VISIBLE);
        GlideImageLoader imageLoader = new GlideImageLoader(mIcon.getContext());
        imageLoader.load(url).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Hides the icon when the image cannot load; returning false leaves Glide's
                // default failure handling in place.
                mIcon.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Sets a black backdrop behind a loaded image; returning false lets Glide put the
                // image into mIcon as usual.
                mIcon.setBackgroundResource(android.R.color.black);
                return false;
            }
        }).into(mIcon);
    }

    private void setLabel(String label) {
        checkBox.setText(label);
    }

    private void bindCheckBox(ClubServiceItem item) {
        // Detach the listener first so restoring the state does not post an event
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the box changes, not when it is bound, so it reflects
                // where the row is at that moment.
                BusProvider.getBus().post(new ServiceCheckEvent(getAdapterPosition(), isChecked));
            }
        });
    }

    /**
     * Carries the row position and the new checked state from a row to
     * ClubFinderSearch.onServiceCheckChanged.
     */
    class ServiceCheckEvent {

        private final int position;
        private final boolean checked;

        public ServiceCheckEvent(int position, boolean checked) {
            this.position = position;
            this.checked = checked;
        }

        public int getPosition() {
            return position;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
