/*
 * Turns an inflated layout into a bitmap for a map cluster marker. The constructor inflates the
 * container, takes its first child as the rotating wrapper and looks up the text view inside it.
 * renderWithText puts white text into that view and calls render, which measures and lays out the
 * detached container at its natural size. render then draws it into a bitmap, turned by the
 * rotation value in quarter turns. setContent swaps the wrapped view and looks up the text view
 * again, and setBackground keeps the container's padding equal to the background's padding.
 */
package velrato.android.virtuagym.club.ui.clubFinder.clustering.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;

public class ClusterIconGenerator {

    private final Context context;
    private ViewGroup container;
    private RotationLayout rotationLayout;
    private TextView textView;
    private View contentView;
    private int rotation;
    private MarkerBubbleDrawable bubbleDrawable;

    private float anchorU = .5f;
    private float anchorV = 1;

    public ClusterIconGenerator(Context context) {
        this.context = context;
        bubbleDrawable = new MarkerBubbleDrawable(context.getResources());
        // With no parent the container stays detached, so render must measure and lay it out by
        // hand before drawing.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.club_finder_cluster_icon, null);
        // The layout's first child must be a RotationLayout, or this cast throws.
        rotationLayout = (RotationLayout) container.getChildAt(0);
        // Both fields start on the same view, and the text view is null if the layout has no view
        // with this id.
        contentView = textView = (TextView) rotationLayout.findViewById(android.support.design.R.id.text);
    }

    public Bitmap renderWithText(String text) {
        // textView is null after setContent with a view lacking a TextView of that id, and then
        // only the existing content is drawn.
        if (textView != null) {
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        return render();
    }

    public Bitmap render() {
        // UNSPECIFIED lets the container take its natural size; the size value 0 is ignored in
        // this mode, and the same spec serves both axes.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(widthSpec, widthSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        // Layout must follow measure before draw, or the children have no positions.
        container.layout(0, 0, measuredWidth, measuredHeight);

        int width = measuredWidth;
        int height = measuredHeight;

        // Values 1 and 3 are quarter turns, so the bitmap swaps its sides: a 40x60 measurement
        // gives a 60x40 bitmap.
        boolean flip = rotation == 1 || rotation == 3;
        if (flip) {
            width = measuredHeight;
            height = measuredWidth;
        }

        Bitmap r = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Clears every pixel to fully transparent, so only drawn content shows on the map.
        r.eraseColor(0);
        Canvas canvas = new Canvas(r);

        if (rotation == 0) {
            // No additional rotation needed.
        } else if (rotation == 1) {
            // Rotating 90 degrees about the origin moves content to negative x, and translating by
            // the new width first brings it back into the bitmap.
            canvas.translate(width, 0);
            canvas.rotate(90);
        } else if (rotation == 2) {
            // A half turn about the centre keeps the same bounds, so no translation is needed.
            canvas.rotate(180, width / 2, height / 2);
        } else {
            // Any value other than 0, 1 or 2 is drawn as a 270-degree turn, shifted down by the
            // height so it stays inside the bitmap.
            canvas.translate(0, height);
            canvas.rotate(270);
        }
        container.draw(canvas);
        return r;
    }

    /**
     * Sets the content view of the cluster icon.
     *
     * @param contentView View to be displayed.
     */
    public void setContent(View contentView) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(contentView);
        this.contentView = contentView;
        View textView = rotationLayout.findViewById(android.support.design.R.id.text);
        // The lookup runs on the new content, so text set later goes to its view, or is skipped
        // when none matches.
        this.textView = textView instanceof TextView ? (TextView) textView : null;
    }

    /**
     * Sets the background of the cluster icon.
     *
     * @param background Drawable to be used as background
     */
    public void setBackground(Drawable background) {
        container.setBackgroundDrawable(background);
        // The drawable's padding becomes the container padding, so the content sits inside the
        // drawable's inner area; a null background resets the padding to zero.
        if (background != null) {
            Rect rect = new Rect();
            background.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }

    }

}
