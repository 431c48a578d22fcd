/*
 * Shows one achievement as a tile: a thumbnail loaded from its image URL, plus a small indicator
 * tinted with the primary color while the achievement is unseen. The constructor binds the two
 * views and asks a component to fill the collaborators. bind() then stores the achievement and
 * sets the click listener, the image and the indicator, in that order. A tap hands the bound
 * achievement to the click handler.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.injection.AchievementViewHolderComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;

public class AchievementWidgetItemViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.thumb) ImageView mThumb;
    @InjectView(R.id.new_indicator) ImageView mNewIndicator;

    /**
     * Not set in this class; AchievementWidgetItemViewHolderMembersInjector fills this field and
     * the next two, and bind() and clicks need all three non-null.
     */
    PrimaryColor primaryColor;
    GlideImageLoader imageLoader;

    AchievementWidgetClickHandler presenter;

    private Achievement achievement;

    public AchievementWidgetItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);

        inject();
    }

    private void inject() {
        AchievementViewHolderComponent.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    public void bind(Achievement achievement) {
        this.achievement = achievement;

        setClickListener();
        loadThumb();
        updateNewIndicator();
    }

    private void setClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when the click happens, so after recycling it reports the
                // achievement from the latest bind().
                presenter.onAchievementClicked(achievement);
            }
        });
    }

    private void loadThumb() {
        imageLoader.load(achievement.getImageUrl()).dontAnimate().into(mThumb);
    }

    private void updateNewIndicator() {
        if (achievement.isUnseen()) {
            Drawable drawable = mNewIndicator.getDrawable();
            drawable.setColorFilter(primaryColor.getColor(), PorterDuff.Mode.SRC_ATOP);
            mNewIndicator.setImageDrawable(drawable);
            mNewIndicator.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so without this branch one that showed an unseen achievement
            // would keep its indicator; INVISIBLE keeps the indicator's layout space, unlike GONE.
            mNewIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
