/*
 * Holds one body composition row. bind stores the item, tints the circle, fills the description
 * and value, and sets clickability. A click on the root view emits the stored item through the
 * BodyCompositionHolder singleton. Injection in the constructor must come before bind, because the
 * view fields are null until then.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.list;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionHolder;

public class BodyCompositionListViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.circle)
    ImageView mCircle;
    @InjectView(R.id.description)
    TextView mDescription;
    @InjectView(R.id.value)
    TextView mValue;

    /**
     * Last bound item. A click before the first bind emits null.
     */
    private BodyCompositionItem item;

    public BodyCompositionListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    @OnClick(R.id.root)
    public void onItemClicked() {
        BodyCompositionHolder.getInstance().emit(item);
    }

    /**
     * Runs again for each recycled row, so every piece of view state is set here rather than in
     * the constructor.
     */
    public void bind(BodyCompositionItem item) {
        this.item = item;
        bindCircleColor(item);
        bindDescription(item);
        bindValue(item);
        bindClickable(item);
    }

    private void bindClickable(BodyCompositionItem item) {
        itemView.setClickable(item.isClickable());
    }

    private void bindCircleColor(BodyCompositionItem item) {
        // mutate() gives this background its own drawable state, so the tint does not spread to
        // other rows that share the same resource.
        mCircle.getBackground().mutate().setColorFilter(item.getCircleColor(), PorterDuff.Mode.SRC_IN);
    }

    private void bindDescription(BodyCompositionItem item) {
        mDescription.setText(item.getDescription());
    }

    private void bindValue(BodyCompositionItem item) {
        mValue.setText(item.getValue());
    }
}
