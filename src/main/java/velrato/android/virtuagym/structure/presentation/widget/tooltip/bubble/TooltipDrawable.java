/*
 * Draws a tooltip bubble: a rounded rectangle, optionally with a triangular arrow out of one side
 * toward a given point, filled and/or stroked with colours from a theme style. The bubble sits
 * inset from the drawable bounds, and the arrow tip reaches the bounds edge through that gap.
 * setArrow and onBoundsChange both rebuild the cached path through buildPath, which uses
 * positionArrow to keep the arrow clear of the corners and clampPointToRect to keep it within the
 * bubble. draw only paints the cached path, and getOutline gives a matching rounded rectangle for
 * elevation shadows.
 */
package velrato.android.virtuagym.structure.presentation.widget.tooltip.bubble;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;

import velrato.android.common.R;

class TooltipDrawable extends Drawable {

    private final RectF bubbleRect;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final Path bubblePath;
    private final float cornerRadius;
    private final float arrowRatio;
    /**
     * inset is the gap between bounds and bubble that the arrow spans; arrowSize is half the width
     * of the arrow's base along the bubble side.
     */
    private int inset = 0, arrowSize = 0;
    /**
     * Reused on each rebuild to hold the adjusted arrow point; the path adds leftBound and
     * topBound to its coordinates.
     */
    private final Point clampedPoint = new Point();
    private final Rect outlineRect = new Rect();
    private TooltipSpec.TooltipPosition arrowPosition;
    private Point arrowPoint;

    public TooltipDrawable(Context context, TooltipSpec.TooltipStyle tooltipStyle) {
        // Defaults are a 4 px corner radius, a 2 px border, colour 0 and an arrow ratio of 1.4.
        final TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.TooltipLayout, tooltipStyle.defStyleAttr, tooltipStyle.defStyleRes);
        cornerRadius = array.getDimensionPixelSize(6, 4);
        final int borderWidth = array.getDimensionPixelSize(5, 2);
        final int backgroundColor = array.getColor(4, 0);
        final int borderColor = array.getColor(3, 0);
        arrowRatio = array.getFloat(7, 1.4f);
        array.recycle();

        bubbleRect = new RectF();

        // A colour of 0 leaves its paint null, so draw skips that layer; a fully transparent
        // colour is treated as absent.
        if (backgroundColor != 0) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(backgroundColor);
            fillPaint.setStyle(Paint.Style.FILL);
        } else {
            fillPaint = null;
        }
        if (borderColor != 0) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(borderColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(borderWidth);
        } else {
            strokePaint = null;
        }

        bubblePath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fill comes before stroke so the border lies on top of the background.
        if (fillPaint != null) {
            canvas.drawPath(bubblePath, fillPaint);
        }
        if (strokePaint != null) {
            canvas.drawPath(bubblePath, strokePaint);
        }
    }

    /**
     * @param arrowPositionRelativeToBubble - The side of the bubble the arrow is drawn on.
     * @param insetSize                     - The size of the inset; if the bubble is drawn inside a bounding rect.
     * @param point                         - The point the arrow points at, or null for no arrow.
     */
    public void setArrow(TooltipSpec.TooltipPosition arrowPositionRelativeToBubble, int insetSize, @Nullable Point point) {
        // Rebuilds only when the side, the inset or the point changes; equalsSafe handles a null
        // point on either side.
        if (arrowPositionRelativeToBubble != this.arrowPosition || insetSize != inset || !TooltipUtils.equalsSafe(arrowPoint, point)) {
            this.arrowPosition = arrowPositionRelativeToBubble;
            this.inset = insetSize;
            // An inset of 14 with ratio 1.4 gives arrowSize 10, so the arrow base is 20 px wide
            // and 14 px tall.
            arrowSize = (int) ((float) inset / arrowRatio);
            if (point != null) {
                // Stored as a copy, so later changes to the caller's Point neither move the arrow
                // nor defeat the change check above.
                arrowPoint = new Point(point);
            } else {
                arrowPoint = null;
            }
            // With empty bounds there is nothing to build yet; onBoundsChange builds the path once
            // bounds are set.
            if (!getBounds().isEmpty()) {
                buildPath(getBounds());
                invalidateSelf();
            }
        }
    }

    /**
     * The bubble edges are the bounds shrunk by inset. The safe bounds are those edges moved
     * inward by the corner radius, where the straight sides begin.
     */
    void buildPath(Rect bounds) {
        int leftBound = bounds.left + inset;
        int topBound = bounds.top + inset;
        int rightBound = bounds.right - inset;
        int bottomBound = bounds.bottom - inset;
        float bottomSafeBound = bottomBound - cornerRadius;
        float rightSafeBound = rightBound - cornerRadius;
        float topSafeBound = topBound + cornerRadius;
        float leftSafeBound = leftBound + cornerRadius;

        // Without both a point and a side, the bubble is a plain rounded rectangle.
        if (arrowPoint == null || arrowPosition == null) {
            bubbleRect.set(leftBound, topBound, rightBound, bottomBound);
            bubblePath.reset();
            bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {

            // The result only decides whether the arrow is drawn; the point is then clamped to the
            // bubble edges either way.
            boolean hasArrow = positionArrow(leftBound, topBound, rightBound, bottomBound, bottomSafeBound, rightSafeBound, topSafeBound, leftSafeBound, clampedPoint, arrowPoint, arrowPosition, arrowSize);
            clampPointToRect(leftBound, topBound, rightBound, bottomBound, clampedPoint);

            bubblePath.reset();

            // The outline runs clockwise from just right of the top-left corner. Each side can
            // detour out to the bounds edge and back to form the arrow.
            bubblePath.moveTo(leftBound + cornerRadius, topBound);

            // Top
            if (hasArrow && arrowPosition == TooltipSpec.TooltipPosition.BOTTOM) {
                // BOTTOM puts the arrow on the top edge, with its tip on bounds.top and its base
                // arrowSize to each side of the point.
                bubblePath.lineTo(clampedPoint.x + leftBound - arrowSize, topBound);
                bubblePath.lineTo(clampedPoint.x + leftBound, bounds.top);
                bubblePath.lineTo(clampedPoint.x + leftBound + arrowSize, topBound);
            }
            bubblePath.lineTo(rightBound - cornerRadius, topBound);

            // Top right
            bubblePath.quadTo(rightBound, topBound, rightBound, topBound + cornerRadius);

            // Right
            if (hasArrow && arrowPosition == TooltipSpec.TooltipPosition.LEFT) {
                // LEFT puts the arrow on the right edge, with its tip on bounds.right.
                bubblePath.lineTo(rightBound, clampedPoint.y + topBound - arrowSize);
                bubblePath.lineTo(bounds.right, clampedPoint.y + topBound);
                bubblePath.lineTo(rightBound, clampedPoint.y + topBound + arrowSize);

            }
            bubblePath.lineTo(rightBound, bottomBound - cornerRadius);

            // Bottom right
            bubblePath.quadTo(rightBound, bottomBound, rightBound - cornerRadius, bottomBound);

            // Bottom
            if (hasArrow && arrowPosition == TooltipSpec.TooltipPosition.TOP) {
                // TOP puts the arrow on the bottom edge, drawn right to left to keep the clockwise
                // order.
                bubblePath.lineTo(clampedPoint.x + leftBound + arrowSize, bottomBound);
                bubblePath.lineTo(clampedPoint.x + leftBound, bounds.bottom);
                bubblePath.lineTo(clampedPoint.x + leftBound - arrowSize, bottomBound);
            }
            bubblePath.lineTo(leftBound + cornerRadius, bottomBound);

            // Bottom left
            bubblePath.quadTo(leftBound, bottomBound, leftBound, bottomBound - cornerRadius);

            // Left
            if (hasArrow && arrowPosition == TooltipSpec.TooltipPosition.RIGHT) {
                // RIGHT puts the arrow on the left edge, drawn bottom to top, with its tip on
                // bounds.left.
                bubblePath.lineTo(leftBound, clampedPoint.y + topBound + arrowSize);
                bubblePath.lineTo(bounds.left, clampedPoint.y + topBound);
                bubblePath.lineTo(leftBound, clampedPoint.y + topBound - arrowSize);
            }
            bubblePath.lineTo(leftBound, topBound + cornerRadius);

            // Top left
            bubblePath.quadTo(leftBound, topBound, leftBound + cornerRadius, topBound);
        }
    }

    /**
     * Clamps the arrow point along the designated side of the bubble
     * so that the arrow doesn't go past the corners of the bubble.
     *
     * @param leftBound         Bubble left bound
     * @param topBound          Bubble top bound
     * @param rightBound        Bubble right bound
     * @param bottomBound       Bubble bottom bound
     * @param bottomSafeBound   Bubble bottom point at which the vertical corners will begin
     * @param rightSafeBound    Bubble right point at which the horizontal corners will begin
     * @param topSafeBound      Bubble top point at which the vertical corners will begin
     * @param leftSafeBound     Bubble left point at which the horizontal corners will begin
     * @param clampedPoint      Resulting clamped point
     * @param currentPoint      Initial point
     * @param arrowPosition     Arrow position side
     * @param arrowSize         Arrow visual size
     * @return True if the point is valid, false if arrow shouldn't be made visible
     */
    private static boolean positionArrow(int leftBound,
                                         int topBound,
                                         int rightBound,
                                         int bottomBound,
                                         float bottomSafeBound,
                                         float rightSafeBound,
                                         float topSafeBound,
                                         float leftSafeBound,
                                         Point clampedPoint,
                                         Point currentPoint,
                                         TooltipSpec.TooltipPosition arrowPosition,
                                         int arrowSize) {
        // Starts from the raw point; only the coordinate along the arrow's side is adjusted.
        clampedPoint.set(currentPoint.x, currentPoint.y);

        // TOP and BOTTOM adjust x, while LEFT and RIGHT adjust y. A point outside the bubble's
        // span on that axis returns false and hides the arrow.
        if (arrowPosition != TooltipSpec.TooltipPosition.RIGHT && arrowPosition != TooltipSpec.TooltipPosition.LEFT) {
            if (clampedPoint.x >= leftBound && clampedPoint.x <= rightBound) {
                if (clampedPoint.x >= leftBound && clampedPoint.x <= rightBound) {
                    // With leftBound 10, rightBound 210 and radius 8, rightSafeBound is 202. Then
                    // x 190 with arrowSize 10 gives 210 > 202, so x becomes 182, and the base ends
                    // at 202.
                    if (clampedPoint.x + leftBound + arrowSize > rightSafeBound) {
                        clampedPoint.x = (int) (rightSafeBound - arrowSize - leftBound);
                    } else if (clampedPoint.x + leftBound - arrowSize < leftSafeBound) {
                        clampedPoint.x = (int) (leftSafeBound + arrowSize - leftBound);
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Clamp Y on left and right
        else {
            if (clampedPoint.y >= topBound && clampedPoint.y <= bottomBound) {
                // Same rule along y. With topBound 10 and bottomSafeBound 102, y 90 with arrowSize
                // 10 gives 110, so y becomes 82.
                if (clampedPoint.y + topBound + arrowSize > bottomSafeBound) {
                    clampedPoint.y = (int) (bottomSafeBound - arrowSize - topBound);
                } else if (clampedPoint.y + topBound - arrowSize < topSafeBound) {
                    clampedPoint.y = (int) (topSafeBound + arrowSize - topBound);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Each coordinate is clamped on its own to the inclusive range, y first, then x.
     */
    private static void clampPointToRect(int left, int top, int right, int bottom, Point point) {
        if (point.y < top) {
            point.y = top;
        } else if (point.y > bottom) {
            point.y = bottom;
        }
        if (point.x < left) {
            point.x = left;
        }
        if (point.x > right) {
            point.x = right;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The path uses absolute coordinates, so every bounds change needs a rebuild.
        buildPath(bounds);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void setAlpha(int alpha) {
        // One alpha value applies to both the fill and the border.
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since the inset margin around the bubble is never
        // painted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getAlpha() {
        // Only the fill paint's alpha is reported; getOutline relies on it.
        return fillPaint.getAlpha();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(Outline outline) {
        // The outline follows the bubble rectangle, the bounds shrunk by inset, and leaves out the
        // arrow.
        copyBounds(outlineRect);
        outlineRect.inset(inset, inset);
        outline.setRoundRect(outlineRect, getCornerRadius());
        // Any transparency sets the outline alpha to 0, so no elevation shadow is cast behind a
        // see-through bubble.
        if (getAlpha() < 255) {
            outline.setAlpha(0f);
        }
    }
}
