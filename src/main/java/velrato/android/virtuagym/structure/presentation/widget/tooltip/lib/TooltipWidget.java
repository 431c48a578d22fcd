package velrato.android.virtuagym.structure.presentation.widget.tooltip.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions.TooltipPosition;

/**
 * A small tooltip library: a {@link Builder} describes the tooltip and {@link #create} makes a
 * {@link TooltipView} that shows the text in a plain popup beside its anchor view. The popup draws
 * no arrow and no overlay.
 */
public final class TooltipWidget {

    private TooltipWidget() {
    }

    public static TooltipView create(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    /**
     * Describes one tooltip. Every setter returns the builder, {@link #build()} ends the chain.
     */
    public static class Builder {
        private final int id;
        private View anchor;
        private TooltipPosition position = TooltipPosition.BOTTOM;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long showDuration;
        private Callback callback;
        private long delay;
        private int maxWidth;
        private String text;
        private int styleId;

        /**
         * @param id An identifier of the tooltip, such as the id of its anchor view
         */
        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View anchor, TooltipPosition position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        /**
         * @param showDuration Milliseconds after which the tooltip hides itself; 0 keeps it until
         *                     it is closed
         */
        public Builder closePolicy(ClosePolicy closePolicy, long showDuration) {
            this.closePolicy = closePolicy;
            this.showDuration = showDuration;
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * @param delay Milliseconds between {@link TooltipView#show()} and the popup appearing
         */
        public Builder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * The plain popup has no arrow, so this changes nothing.
         */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        /**
         * The plain popup has no overlay, so this changes nothing.
         */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        /**
         * @param styleId The style the tooltip's text view is drawn with
         */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    /**
     * Which touches close the tooltip. By default no touch does.
     */
    public static class ClosePolicy {
        private boolean closeInside;
        private boolean consumeInside;
        private boolean closeOutside;

        /**
         * @param close   Whether a touch on the tooltip closes it
         * @param consume Whether that touch stops at the tooltip
         */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            this.closeInside = close;
            this.consumeInside = consume;
            return this;
        }

        /**
         * @param close   Whether a touch outside the tooltip closes it
         * @param consume Whether that touch stops at the tooltip. The popup never takes the focus,
         *                so a touch outside it always reaches the screen below
         */
        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            this.closeOutside = close;
            return this;
        }
    }

    /**
     * Told about a tooltip's changes. onShown and onNext come when the popup appears, onDismissed
     * and onHidden when it closes.
     */
    public interface Callback {
        /**
         * @param fromUser        Whether a touch closed the tooltip
         * @param gestureDetected Whether that touch was on the tooltip itself
         */
        void onDismissed(TooltipView tooltipView, boolean fromUser, boolean gestureDetected);

        void onShown(TooltipView tooltipView);

        /**
         * Called once for every showing, right after onShown.
         */
        void onNext(TooltipView tooltipView);

        void onHidden(TooltipView tooltipView);
    }

    /**
     * A tooltip made by {@link #create}. {@link #show()} opens the popup after the builder's delay
     * if the anchor is then on screen; {@link #hide()} closes it or cancels a pending show.
     */
    public static class TooltipView {
        private final Builder builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final PopupWindow popup;
        private final TextView textView;
        private boolean pending;
        private boolean closing;

        private final Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                pending = false;
                open();
            }
        };

        private final Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                close(false, false);
            }
        };

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (!TooltipView.this.builder.closePolicy.closeInside) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        close(true, true);
                    }
                    return TooltipView.this.builder.closePolicy.consumeInside;
                }
            });

            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.setOutsideTouchable(builder.closePolicy.closeOutside);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE && TooltipView.this.builder.closePolicy.closeOutside) {
                        close(true, false);
                        return true;
                    }
                    return false;
                }
            });
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The window can also be dismissed by the system, not only by close()
                    if (!closing) {
                        closed(false, false);
                    }
                }
            });
        }

        public void show() {
            if (pending || popup.isShowing()) {
                return;
            }
            pending = true;
            handler.postDelayed(showRunnable, builder.delay);
        }

        public void hide() {
            if (pending) {
                pending = false;
                handler.removeCallbacks(showRunnable);
            }
            close(false, false);
        }

        private void open() {
            View anchor = builder.anchor;
            // An anchor that is gone from the screen has no place to show the tooltip at
            if (anchor == null || anchor.getWindowToken() == null || !anchor.isShown()) {
                return;
            }

            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = textView.getMeasuredWidth();
            int height = textView.getMeasuredHeight();

            int x;
            int y;
            switch (builder.position) {
                case TOP:
                    x = location[0] + (anchor.getWidth() - width) / 2;
                    y = location[1] - height;
                    break;
                case LEFT:
                    x = location[0] - width;
                    y = location[1] + (anchor.getHeight() - height) / 2;
                    break;
                case RIGHT:
                    x = location[0] + anchor.getWidth();
                    y = location[1] + (anchor.getHeight() - height) / 2;
                    break;
                case CENTER:
                    x = location[0] + (anchor.getWidth() - width) / 2;
                    y = location[1] + (anchor.getHeight() - height) / 2;
                    break;
                case BOTTOM:
                default:
                    x = location[0] + (anchor.getWidth() - width) / 2;
                    y = location[1] + anchor.getHeight();
                    break;
            }

            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(x, 0), Math.max(y, 0));
            if (builder.showDuration > 0) {
                handler.postDelayed(hideRunnable, builder.showDuration);
            }
            if (builder.callback != null) {
                builder.callback.onShown(this);
                builder.callback.onNext(this);
            }
        }

        private void close(boolean fromUser, boolean gestureDetected) {
            if (!popup.isShowing()) {
                return;
            }
            closing = true;
            popup.dismiss();
            closing = false;
            closed(fromUser, gestureDetected);
        }

        private void closed(boolean fromUser, boolean gestureDetected) {
            handler.removeCallbacks(hideRunnable);
            if (builder.callback != null) {
                builder.callback.onDismissed(this, fromUser, gestureDetected);
                builder.callback.onHidden(this);
            }
        }
    }
}
