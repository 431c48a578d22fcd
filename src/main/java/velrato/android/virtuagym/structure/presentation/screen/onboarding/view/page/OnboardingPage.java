/*
 * Base fragment for one onboarding step. It wraps a subclass-supplied layout inside a common
 * shell. Subclasses provide the body layout, bind it in initPageView, and report through submit
 * whether their input was accepted.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import velrato.android.virtuagym.pro.informa.R;

public abstract class OnboardingPage extends Fragment {
    protected abstract int getLayoutId();
    public abstract boolean submit();
    protected abstract void initPageView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shell is inflated with no parent, so it carries no parent layout params; the
        // fragment's container attaches it later.
        View view = inflater.inflate(R.layout.onboarding_page, null, false);

        final ViewGroup root = (ViewGroup) view.findViewById(R.id.container);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing root only lets the inflater build layout params, since attachToRoot is false;
        // addView below then replaces those params with full width and wrapped height.
        View pageBody = layoutInflater.inflate(getLayoutId(), root, false);
        root.addView(pageBody, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Subclasses get only the body view, so their view lookups stay inside their own layout,
        // not the shell.
        initPageView(pageBody);

        return view;
    }
}
