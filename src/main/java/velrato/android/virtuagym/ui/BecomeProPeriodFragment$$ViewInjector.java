/*
 * Binds BecomeProPeriodFragment's avatar image and its two price labels. It also wires the yearly
 * and monthly buy buttons to the fragment's click handlers. reset clears the three view fields.
 */
package velrato.android.virtuagym.ui;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class BecomeProPeriodFragment$$ViewInjector<T extends BecomeProPeriodFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The avatar view is cast to CircularImageView, so the layout must declare profile_pic as
        // that type or the cast fails.
        target.mProfilePic = (mobidapt.android.common.ui.CircularImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.profile_pic, "field 'mProfilePic'"), R.id.profile_pic, "field 'mProfilePic'");
        target.mPricePerMonth = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.price_per_month, "field 'mPricePerMonth'"), R.id.price_per_month, "field 'mPricePerMonth'");
        target.mPricePerYear = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.price_per_year, "field 'mPricePerYear'"), R.id.price_per_year, "field 'mPricePerYear'");
        ((android.view.View) finder.findRequiredView(source, R.id.buy_year, "method 'onBuyYearClick'")).setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    // Yearly purchase entry point: calls onBuyYearClick on the injected fragment.
                    target.onBuyYearClick();
                }
            });
        ((android.view.View) finder.findRequiredView(source, R.id.buy_month, "method 'onBuyMonthClick'")).setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    // Monthly purchase entry point: calls onBuyMonthClick on the injected
                    // fragment.
                    target.onBuyMonthClick();
                }
            });
    }
    /**
     * The click listeners are not removed here; only the three view fields are nulled.
     */
    @Override public void reset(T target) {
        target.mProfilePic = null;
        target.mPricePerMonth = null;
        target.mPricePerYear = null;
    }
}
