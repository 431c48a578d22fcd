package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.RankTypeSelector;

/**
 * Row holding the spinner used to choose the challenge ranking type.
 */
public class ChallengeRankTypeViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.challenge_ranks)
    AppCompatSpinner mSpinner;

    public ChallengeRankTypeViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);
    }

    /**
     * Spinner entries come from R.array.challenge_ranks, so positions index that array.
     */
    public void populateRanks(Activity activity) {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                R.array.challenge_ranks, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        mSpinner.setAdapter(adapter);
    }

    /**
     * One SpinnerTouchListener receives both touch and item-selection events and reports the
     * position to listener.onRankSelected.
     */
    public void bindSelectedRank(final RankTypeSelector.OnRankSelectedListener listener, int selectedRank) {
        SpinnerTouchListener touchListener = new SpinnerTouchListener(new SpinnerTouchListener.PositionListener() {
            @Override
            public void onPositionSelected(int position) {
                listener.onRankSelected(position);
            }
        });
        // Select the given rank
        mSpinner.setSelection(selectedRank);

        mSpinner.setOnTouchListener(touchListener);
        mSpinner.setOnItemSelectedListener(touchListener);
    }
}
