/*
 * Connects the week_day and opening_hours text views of one opening-hours row to an
 * OpeningHoursViewHolder; inject fails on a missing or wrongly typed view, and reset clears both
 * fields. The holder's constructor triggers it through ButterKnife.inject for each row
 * ClubDetailOpeningHours inflates.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubDetailOpeningHours$OpeningHoursViewHolder$$ViewInjector<T extends ClubDetailOpeningHours.OpeningHoursViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.week_day, "field 'weekDay'");
        target.weekDay = finder.castView(view, R.id.week_day, "field 'weekDay'");
        view = finder.findRequiredView(source, R.id.opening_hours, "field 'openingHours'");
        target.openingHours = finder.castView(view, R.id.opening_hours, "field 'openingHours'");
    }

    @Override public void reset(T target) {
        target.weekDay = null;
        target.openingHours = null;
    }
}
