/*
 * An indeterminate progress dialog for device sync that tints its spinner with a chosen color and
 * can show a done/total count in its message. onCreate applies the tint and the base message, and
 * updateProgress later rewrites the message with the count.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import velrato.android.virtuagym.pro.informa.R;

public class SyncProgressDialog extends ProgressDialog {


    private ProgressBar progressBar;

    /**
     * The default tint is black. setColor has an effect only before the dialog is first shown,
     * because onCreate reads the color once to tint the spinner.
     */
    private int color = Color.parseColor("#000000");

    private int maxProgress;
    private boolean firstProgress = true;

    public SyncProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // android.R.id.progress is the platform ProgressDialog's own bar, which is available once
        // super.onCreate has set up the layout.
        progressBar = (ProgressBar) findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        setMessage(getContext().getString(R.string.sync_status_syncing));
    }

    public void setColor(int color) {
        this.color = color;
    }


    /**
     * @param progress remaining amount; the first value received is taken as the total
     */
    public void updateProgress(int progress) {
        // For example, a first call with 10 sets maxProgress to 10 and shows 0/10, and a later
        // call with 4 shows 6/10. firstProgress is never reset, so a dialog reused for another
        // sync keeps the first total.
        if (firstProgress) {
            maxProgress = progress;
            firstProgress = false;
        }
        setMessage(String.format("%s %d/%d", getContext().getString(R.string.sync_status_syncing), maxProgress - progress, maxProgress));
    }


}
