/*
 * Shows a challenge's description and summary in two text views. The host must call setDescription
 * and setSummary before the view is created, because onCreateView copies the stored strings into
 * the views only once and the setters never update existing views.
 */
package velrato.android.virtuagym.ui.challenge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeInfoFragment extends Fragment {

    private String description;
    private String summary;

    @InjectView(R.id.description)
    public TextView mDescriptionTextView;

    @InjectView(R.id.summary)
    public TextView mSummaryTextView;

    @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_info, container, false);
        ButterKnife.inject(this, view);

        // A null string leaves the TextView empty.
        mDescriptionTextView.setText(description);
        mSummaryTextView.setText(summary);

        return view;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
