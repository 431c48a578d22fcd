/*
 * Shows one connection row: its image, name, a ticking "updated" time, an enable switch and up to
 * two text buttons. bind first stops any running timer, then each bindX step sets a part of the
 * row from the item. The steps also replace or clear click and checked listeners, so a recycled
 * holder never reports events for the item it showed before. User actions go to the
 * ConnectionItemListener supplied at construction. The RxJava timer started in bindUpdatedAt is
 * the only long-lived state; stopUpdating, or the next bind, ends it.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ConnectionListItemViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.connection_card) CardView mCard;
    @InjectView(R.id.connection_info_container) RelativeLayout mDeviceInfoContainer;
    @InjectView(R.id.connection_image) ImageView mImage;
    @InjectView(R.id.connection_name) TextView mName;
    @InjectView(R.id.connection_switch) SwitchCompat mEnableSwitch;
    @InjectView(R.id.connection_updated_at) TextView mUpdateAt;
    @InjectView(R.id.connection_button_container) RelativeLayout mButtonContainer;
    @InjectView(R.id.connection_right_button) TextView mRightButton;
    @InjectView(R.id.connection_left_button) TextView mLeftButton;

    /**
     * Receives every user action from this row; it is set once in the constructor and must not be
     * null, because each click path calls it without a check.
     */
    private ConnectionItemListener listener;
    /**
     * Holds the timer from the most recent bindUpdatedAt call; it stays unset for rows whose item
     * has no positive sync time or is disabled.
     */
    private Subscription subscription;

    public ConnectionListItemViewHolder(View itemView, ConnectionItemListener listener) {
        super(itemView);
        this.listener = listener;
        // View injection comes after super() so that itemView exists, and before any bind, which
        // reads the injected fields.
        ButterKnife.inject(this, itemView);
    }

    public void stopUpdating() {
        cancelTimer();
    }

    /**
     * Guarded so an unset subscription, or one already in the isUnsubscribed() state, is left alone. It can
     * therefore be called any number of times.
     */
    private void cancelTimer() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void bind(final ConnectionListItem item) {
        // The old timer is cancelled first so a reused holder does not keep writing the previous
        // item's time into mUpdateAt.
        cancelTimer();

        bindImage(item);
        bindName(item);
        bindUpdatedAt(item);
        bindSwitch(item);
        bindLeftButton(item);
        bindRightButton(item);
    }

    private void bindImage(ConnectionListItem item) {
        mImage.setImageResource(item.getImageResId());
    }

    private void bindName(ConnectionListItem item) {
        mName.setText(itemView.getContext().getString(item.getNameResId()));
    }

    private void bindUpdatedAt(ConnectionListItem item) {
        final long lastUpdate = item.getLastSyncDate().getMillis();
        // Both conditions must hold: a sync time of 0 or less, or a disabled item, clears the text
        // and starts no timer.
        if (lastUpdate > 0 && item.isEnabled()) {
            // The text is set right away because interval first emits only after one second.
            String lastUpdateString = getRelativeTime(lastUpdate);
            mUpdateAt.setText(lastUpdateString);

            // Refreshes the relative "updated" text every second
            subscription = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Uses the captured lastUpdate, not the item, so each tick only
                            // recomputes the span against the current clock.
                            String relativeTime = getRelativeTime(lastUpdate);
                            mUpdateAt.setText(relativeTime);
                        }
                    });
        } else {
            // Clearing the text matters for recycled rows, which would otherwise keep the time of
            // the item they showed before.
            mUpdateAt.setText(null);
        }
    }

    private String getRelativeTime(long lastUpdate) {
        long now = System.currentTimeMillis();
        Context context = itemView.getContext();
        // minResolution 0 allows spans down to seconds, and FORMAT_ABBREV_ALL shortens unit names;
        // a sync time 90 seconds ago becomes a span of about a minute ago in abbreviated form.
        String relativeTimeString = DateUtils.getRelativeTimeSpanString(lastUpdate, now, 0, DateUtils.FORMAT_ABBREV_ALL).toString();

        // Joins the updated string resource and the span with one space.
        return String.format("%s %s", context.getString(R.string.updated), relativeTimeString);
    }

    private void bindSwitch(final ConnectionListItem item) {
        tintSwitch(item.isEnabled());

        // The old listener is removed before setChecked so that setting the bound state does not
        // fire onSwitchChanged, possibly for a previous item.
        mEnableSwitch.setOnCheckedChangeListener(null);
        mEnableSwitch.setChecked(item.isEnabled());

        mDeviceInfoContainer.setOnClickListener(null);
        mDeviceInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the info area only flips the switch; the change then goes through the
                // checked listener below, so both paths report alike.
                mEnableSwitch.setChecked(!mEnableSwitch.isChecked());
            }
        });

        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The tint follows the user's toggle at once, before the listener is told of the
                // change.
                tintSwitch(isChecked);
                listener.onSwitchChanged(item, isChecked);
            }
        });
    }

    /**
     * Tints the switch thumb with the accent color when on, otherwise with a dark color,
     * and the track with a half transparent version of that color.
     */
    private void tintSwitch(boolean on) {
        // Unless the switch is on, the thumb uses the design library's primary_dark_material_light
        // color.
        int whiteLowAlpha = itemView.getResources().getColor(android.support.design.R.color.primary_dark_material_light);
        int thumbColor = whiteLowAlpha;
        if (on) {
            thumbColor = Virtuagym.getAccentColor(itemView.getContext());
        }

        // Alpha 127 of 255 makes the track roughly half transparent: a thumb color of 0xFF112233
        // gives a track of 0x7F112233.
        int trackColor = ColorUtils.setAlphaComponent(thumbColor, 127);
        // mutate() gives this switch its own drawable state, so the filter does not spread to
        // other views that share the same drawable resource.
        mEnableSwitch.getThumbDrawable().mutate().setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY);
        mEnableSwitch.getTrackDrawable().mutate().setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY);
    }

    private void bindLeftButton(final ConnectionListItem item) {
        // A hidden left button keeps its old click listener, but a GONE view takes no clicks.
        if (item.hasLeftButton()) {
            showLeftButton(item);
        } else {
            hideLeftButton();
        }
    }

    private void showLeftButton(final ConnectionListItem item) {
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setTextColor(Virtuagym.getAccentColor(itemView.getContext()));
        mLeftButton.setText(item.getLeftButtonText());

        // The listener is replaced on every bind so that it captures the current item.
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLeftButtonClicked(item);
            }
        });
    }

    private void hideLeftButton() {
        mLeftButton.setVisibility(View.GONE);
    }

    private void bindRightButton(final ConnectionListItem item) {
        if (item.hasRightButton()) {
            showRightButton(item);
        } else {
            hideRightButton();
        }
    }

    /**
     * Visibility is set here, and enable or disable sets it again, so the button shows in either
     * state.
     */
    private void showRightButton(final ConnectionListItem item) {
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(item.getRightButtonText());

        if (item.isRightButtonEnabled()) {
            enableRightButton(item);
        } else {
            disableRightButton();
        }
    }

    /**
     * The card and container listeners are cleared too, because they are only meant to act while
     * the right button is shown and enabled.
     */
    private void hideRightButton() {
        mCard.setOnClickListener(null);
        mButtonContainer.setOnClickListener(null);
        mRightButton.setVisibility(View.GONE);
    }

    /**
     * With the button enabled, a tap on the card reports onCardClicked and a tap on the button
     * container reports onRightButtonClicked.
     */
    private void enableRightButton(final ConnectionListItem item) {
        mCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCardClicked(item);
            }
        });

        // This local listener shadows the field, which is why the callback reaches the field
        // through ConnectionListItemViewHolder.this.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectionListItemViewHolder.this.listener.onRightButtonClicked(item);
            }
        };
        mButtonContainer.setOnClickListener(listener);
        mButtonContainer.setEnabled(true);

        mRightButton.setTextColor(Virtuagym.getAccentColor(itemView.getContext()));
        mRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * The button stays visible in the disabled text color, while both the card and the container
     * stop responding.
     */
    private void disableRightButton() {
        mCard.setOnClickListener(null);
        mButtonContainer.setOnClickListener(null);
        mButtonContainer.setEnabled(false);

        int disabledColor = itemView.getResources().getColor(R.color.button_text_disabled);
        mRightButton.setTextColor(disabledColor);
        mRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Package-private: it can only be implemented within this package, for example by the fragment
     * that passes one to the adapter.
     */
    interface ConnectionItemListener {

        void onCardClicked(ConnectionListItem item);

        void onSwitchChanged(ConnectionListItem item, boolean isChecked);

        void onLeftButtonClicked(ConnectionListItem item);

        void onRightButtonClicked(ConnectionListItem item);
    }
}
