/*
 * A row that shows one set's reps through an AmountView and its weight as formatted text. Both
 * views come from field injection, which must happen before the setters are used.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.virtuagym.pro.informa.R;

import java.util.Locale;

public class StrengthSetView extends LinearLayout {

    @InjectView(R.id.set_reps)
    AmountView mReps;
    @InjectView(R.id.set_weight)
    TextView mWeight;

    public void setReps(int reps) {
        mReps.setAmount(reps);
    }

    public void setWeight(WeightValue weight) {
        int unitRes = weight.getUnit().getUnitRes();
        String unitText = getResources().getString(unitRes);
        // Locale.ENGLISH keeps a dot as the decimal separator, so a value of 22.46 shows as "22.5"
        // followed by a space and the unit text.
        String text = String.format(Locale.ENGLISH, "%.1f %s", weight.getValue(), unitText);
        mWeight.setText(text);
    }

    protected StrengthSetView() {
        super(null);
    }
}
