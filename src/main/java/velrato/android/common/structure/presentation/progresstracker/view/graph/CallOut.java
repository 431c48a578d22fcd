/*
 * Floating callout that shows a primary and a secondary value next to an anchor point, with edit
 * and delete buttons whose clicks go to a CallOutListener. updatePosition stores the anchor. It
 * then picks a horizontal alignment (left, middle or right) and a vertical side (below or above
 * the anchor) from the anchor and the callout's last measured size, and sets the background
 * drawable for that combination. A global layout listener records the measured size after each
 * layout and re-runs updatePosition with the stored anchor. This corrects positions computed
 * before the first layout, when both sizes are still zero.
 */
package velrato.android.common.structure.presentation.progresstracker.view.graph;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;

public class CallOut extends RelativeLayout {

    private final LinearLayout container;
    private final TextView primaryValue;

    private final LinearLayout modifyControls;
    private final ImageView editButton;
    private final ImageView deleteButton;

    private final TextView secondaryValue;

    /**
     * Last measured size, zero until the first global layout; every placement check reads it.
     */
    private int measuredHeight;
    private int measuredWidth;
    /**
     * Anchor from the latest updatePosition call, kept so the layout listener can re-place the
     * callout after its size changes, for example when the modify controls are shown or hidden.
     */
    private float anchorX;
    private float anchorY;

    private CallOutListener listener;

    public CallOut(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without a parent and then added as this view's child, so the
        // lookups below search only this content view.
        View contentView = inflate(context, R.layout.callout, null);

        container = (LinearLayout) contentView.findViewById(R.id.callout_container);
        primaryValue = (TextView) contentView.findViewById(R.id.primary_value);
        secondaryValue = (TextView) contentView.findViewById(R.id.secondary_value);
        modifyControls = (LinearLayout) contentView.findViewById(R.id.modify_controls);
        editButton = (ImageView) contentView.findViewById(R.id.edit);
        deleteButton = (ImageView) contentView.findViewById(R.id.delete);

        addView(contentView);

        // Fires after every layout pass of the tree, not only the first, so each size change
        // re-positions the callout around the same anchor.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredHeight = getMeasuredHeight();
                measuredWidth = getMeasuredWidth();

                updatePosition(anchorX, anchorY);
            }
        });

        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener, or after a null listener is set, are dropped.
                if (listener != null) {
                    listener.onEditClicked();
                }
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked();
                }
            }
        });

        int buttonColor = getResources().getColor(R.color.fg_text_secondary);

        // SRC_IN keeps only the icon's shape and fills it with the secondary text color.
        editButton.setColorFilter(buttonColor, PorterDuff.Mode.SRC_IN);
        deleteButton.setColorFilter(buttonColor, PorterDuff.Mode.SRC_IN);
    }

    public void setPrimaryValue(String value) {
        primaryValue.setText(value);
    }

    public void setSecondaryValue(String value) {
        secondaryValue.setText(value);
    }

    /**
     * Callers may call this before the view is measured; the layout listener then recomputes the
     * result with the real size.
     */
    public void updatePosition(float x, float y) {
        anchorX = x;
        anchorY = y;

        float newX = computeX(x, y);
        float newY = computeY(x, y);
        int backgroundResource = computeBackgroundResource(x, y);

        setX(newX);
        setY(newY);
        container.setBackgroundResource(backgroundResource);
    }

    /**
     * Left alignment wins when both side checks hold. Example with a 200px width, 16px spacing, a
     * 1080px display and a 72px keyline2: x < 116 starts the callout at x, x > 908 ends it at x,
     * and x = 500 centres it, giving 400.
     */
    private float computeX(float x, float y) {
        float width = measuredWidth;
        float halfWidth = width / 2;

        boolean inLeftHalf = isInLeftHalf(x);
        boolean inRightHalf = isInRightHalf(x);

        if (inLeftHalf) {
            return x;
        } else {
            return inRightHalf ? x - width : x - halfWidth;
        }
    }

    /**
     * When the top check holds there isn't room above the anchor, so the callout goes spacing
     * pixels below it; otherwise its bottom edge sits spacing pixels above. With height 120 and
     * spacing 16, y = 100 gives 116 and y = 400 gives 264.
     */
    private float computeY(float x, float y) {
        final float height = measuredHeight;
        final float contentSpacing = getResources().getDimensionPixelSize(R.dimen.content_spacing);

        boolean inTopHalf = isInTopHalf(y);

        return inTopHalf ? y + contentSpacing : y - height - contentSpacing;
    }

    /**
     * Uses the same three checks as computeX and computeY, so the drawable's shape matches the
     * chosen placement.
     */
    private int computeBackgroundResource(float x, float y) {
        boolean inLeftHalf = isInLeftHalf(x);
        boolean inRightHalf = isInRightHalf(x);
        boolean inTopHalf = isInTopHalf(y);

        int backgroundResource;

        if (inLeftHalf) {
            backgroundResource = inTopHalf ? R.drawable.callout_left_top : R.drawable.callout_left_bottom;
        } else if (inRightHalf) {
            backgroundResource = inTopHalf ? R.drawable.callout_right_top : R.drawable.callout_right_bottom;
        } else {
            backgroundResource = inTopHalf ? R.drawable.callout_middle_top : R.drawable.callout_middle_bottom;
        }
        return backgroundResource;
    }

    /**
     * True when the anchor is closer to the top than the callout height plus spacing, not when it
     * lies in an upper half.
     */
    private boolean isInTopHalf(float y) {
        return y < measuredHeight + getResources().getDimensionPixelSize(R.dimen.content_spacing);
    }

    private boolean isInLeftHalf(float x) {
        return x < measuredWidth / 2.0F + getResources().getDimensionPixelSize(R.dimen.content_spacing);
    }

    /**
     * Compares against the full display width, so x is expected in coordinates that span the
     * screen; the margin here is keyline2, while the left check uses content_spacing.
     */
    private boolean isInRightHalf(float x) {
        return x > getContext().getResources().getDisplayMetrics().widthPixels - measuredWidth / 2.0F - getResources().getDimensionPixelSize(R.dimen.keyline2);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the callout laid out, so its measured size stays valid while it is
        // hidden.
        setVisibility(INVISIBLE);
    }

    public void showModifyControls() {
        modifyControls.setVisibility(VISIBLE);
    }

    public void hideModifyControls() {
        // GONE removes the controls from the layout, which shrinks the callout and lets the layout
        // listener re-place it.
        modifyControls.setVisibility(GONE);
    }

    public void setListener(CallOutListener listener) {
        this.listener = listener;
    }

    interface CallOutListener {
        void onEditClicked();

        void onDeleteClicked();
    }
}
