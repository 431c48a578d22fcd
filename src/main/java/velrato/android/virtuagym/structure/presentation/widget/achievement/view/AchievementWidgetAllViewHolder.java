/*
 * Shows the trailing tile: a circle tinted with the primary color and the amount as text, with
 * taps on the container going to the click handler's onAllClicked(). The constructor binds the
 * views and asks a component to fill presenter and primaryColor, both of which bind() needs.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.AchievementViewHolderComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;

public class AchievementWidgetAllViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.container) View mContainer;
    @InjectView(R.id.circle) ImageView mCircle;
    @InjectView(R.id.amount) TextView mAmount;

    /**
     * Left null here; AchievementWidgetAllViewHolderMembersInjector fills this field and
     * primaryColor.
     */
    AchievementWidgetClickHandler presenter;
    PrimaryColor primaryColor;

    public AchievementWidgetAllViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);

        inject();
    }

    private void inject() {
        AchievementViewHolderComponent.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    public void bind(int amount) {
        setClickListener();
        tintCircle();
        showAmount(amount);
    }

    private void setClickListener() {
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAllClicked();
            }
        });
    }

    private void tintCircle() {
        Drawable drawable = mCircle.getDrawable();
        // SRC_ATOP paints the color only where the drawable already has pixels, so the circle
        // keeps its shape and alpha.
        drawable.setColorFilter(primaryColor.getColor(), PorterDuff.Mode.SRC_ATOP);
        mCircle.setImageDrawable(drawable);
    }

    private void showAmount(int amount) {
        // Plain decimal text: 12 shows as "12", and an amount of 0 still shows "0".
        mAmount.setText(String.valueOf(amount));
    }
}
