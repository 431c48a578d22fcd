package velrato.android.virtuagym.structure.domain.tooltip;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.lib.TooltipWidget;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.lib.TooltipWidget.Builder;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.lib.TooltipWidget.Callback;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.lib.TooltipWidget.ClosePolicy;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions.TooltipPosition;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.lib.TooltipWidget.TooltipView;

/**
 * A tooltip anchored to a view. Its shown count and action-done flag live in Virtuagym.prefs under
 * keys built from the id, so every instance with the same id shares them.
 */
public class Tooltip implements Callback {
    private boolean actionDone;
    private int timesShown;
    private View anchor;
    private String text;
    private TooltipPosition position;
    private TooltipView tooltipView;
    private String tooltipId;
    private DismissListener dismissListener;
    private boolean cancelable;
    private boolean visible = true;

    /**
     * @param id    An identifier of the tooltip. This is the id under which the number of times this
     *              tooltip has been shown and whether the action associated with it has been done are
     *              saved. It must be unique among all tooltips
     * @param text  The text displayed in the tooltip
     * @param view  The view that the tooltip will be anchored to
     * @param position  The {@link TooltipPosition}
     * @param cancelable    Whether the tooltip can be dismissed by tapping outside it
     */
    public Tooltip(String id, String text, View view, TooltipPosition position, boolean cancelable) {
        this.tooltipId = id;
        this.text = text;
        this.position = position;
        this.anchor = view;
        // Both values are read once here. shouldShow() reads the shown count from prefs again, but
        // uses this field for actionDone.
        this.actionDone = loadActionDone();
        this.timesShown = loadTimesShown();
        this.cancelable = cancelable;
    }

    public void show(DismissListener dismissListener) {
        this.dismissListener = dismissListener;

        // With a null anchor nothing is shown and tooltipView stays null, so dismiss() does
        // nothing.
        if (anchor != null) {
            this.tooltipView = TooltipWidget.create(anchor.getContext(), new Builder(anchor.getId())
                            .anchor(anchor, position)
                            .closePolicy(new ClosePolicy().insidePolicy(true, true).outsidePolicy(cancelable, false), 0)
                            .withCallback(this)
                            .delay(200)
                            .maxWidth(getMaxWidth())
                            .text(text)
                            .withArrow(true)
                            .withOverlay(false)
                            .withStyleId(R.style.TooltipLayout)
                            .build()
            );
            this.tooltipView.show();
        }
    }

    private int getMaxWidth() {
        Display display = ((WindowManager)anchor.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The tooltip is at most 80% of the display width, e.g. 1080 px gives 864.
        return (int) Math.round(size.x * 0.8);
    }

    public void dismiss() {
        if (tooltipView != null) {
            tooltipView.hide();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Hides the shown tooltip when it has been set invisible or its anchor is no longer on screen.
     */
    public void update() {
        if (!visible || anchor == null || !anchor.isShown()) {
            dismiss();
        }
    }

    /**
     * @param dismissOnTouch Whether a touch outside the tooltip dismisses it; read by show()
     */
    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.cancelable = dismissOnTouch;
    }

    // Tooltip delegate methods

    @Override
    public void onDismissed(TooltipView tooltipView, boolean fromUser, boolean gestureDetected) {
        // dismissListener is only set by show(), so a dismissal before show() marks nothing done.
        if (dismissListener != null) {
            // Only mark the action done if the user explicitly dismissed the tooltip by
            // tapping/swiping; the dismiss listener is not called from here
            if (gestureDetected) {
                markActionDone(false);
            }
        }
    }

    @Override
    public void onShown(TooltipView tooltipView) {}

    @Override
    public void onNext(TooltipView tooltipView) {
        // The count is saved on every onNext, and onNext is the only place that raises it.
        timesShown++;
        saveTimesShown();
    }

    @Override
    public void onHidden(TooltipView tooltipView) {}


    // Persistence

    /**
     * Mark the tooltip's action as done. Once this method is called, the tooltip will never to
     * shown again (unless the key-value store is cleared, of course).
     *
     * @param callDismissListener    Whether to call the attached {@link velrato.android.virtuagym.structure.domain.tooltip.Tooltip.DismissListener}.
     *                               Pass false here if the dismiss listener is already being called
     *                               by other code
     */
    public void markActionDone(boolean callDismissListener) {
        this.actionDone = true;
        saveActionDone();

        // The listener is only called if show() has set one and the caller asks for it.
        if (dismissListener != null && callDismissListener) {
            dismissListener.onDismiss();
        }
    }

    public String getTooltipId() {
        return tooltipId;
    }

    private void saveActionDone() {
        Virtuagym.prefs.setBoolean(actionDoneKey(), actionDone);
    }

    private boolean loadActionDone() {
        return Virtuagym.prefs.getBooleanOrSetDefault(actionDoneKey(), false);
    }

    public int getTimesShown() {
        return timesShown;
    }

    public boolean shouldShow() {
        // Stops after three recorded showings, e.g. a stored count of 2 gives true and 3 gives
        // false. The count is read from prefs, so showings of another instance with the same id
        // count too.
        return loadTimesShown() < 3 && !actionDone;
    }

    private void saveTimesShown() {
        Virtuagym.prefs.setInt(timesShownKey(), timesShown);
    }

    private int loadTimesShown() {
        return Virtuagym.prefs.getInt(timesShownKey(), 0);
    }

    private String timesShownKey() {
        // For id "x" the key is "tooltip.x.times_shown". Changing this format drops every stored
        // count.
        return "tooltip." + tooltipId + ".times_shown";
    }

    private String actionDoneKey() {
        // Changing this format drops every stored action-done flag.
        return "tooltip." + tooltipId + ".action_done";
    }


    /**
     * Notified by {@link Tooltip#markActionDone(boolean)} when the tooltip's action is marked done
     */
    public interface DismissListener {
        void onDismiss();
    }
}
