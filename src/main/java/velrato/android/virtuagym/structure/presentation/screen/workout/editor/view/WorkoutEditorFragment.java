/*
 * Editing screen for a workout that forwards lifecycle events and user actions to a presenter and
 * carries out its display commands. Injection in onCreate supplies the presenter, onCreateView
 * binds the button and list, and onViewCreated then attaches this view, so the presenter gets the
 * view only after both exist. onResume and onPause map to the presenter's start and stop. The save
 * dialog is kept in a field, so later showError and dismissSaveDialog calls act on the dialog that
 * showSaveDialog opened.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.structure.presentation.widget.dialog.SaveWorkoutDialog;

import java.util.ArrayList;

public class WorkoutEditorFragment extends Fragment implements WorkoutEditorView {

    /**
     * Bound in onCreateView; besides their own roles, both serve as sources for getTooltips.
     */
    @InjectView(R.id.fab) WorkoutEditorFAB mFab;
    @InjectView(R.id.list) WorkoutEditorRecyclerView mList;

    /**
     * Both are set by the members injector during onCreate; presenter must be non-null before
     * onViewCreated runs.
     */
    AccentColor accentColor;
    WorkoutEditorPresenter presenter;

    /**
     * Holds the most recent dialog from showSaveDialog; showError and dismissSaveDialog
     * dereference it, so one must have been shown first.
     */
    private SaveWorkoutDialog saveDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets presenter and accentColor here, before onViewCreated hands the view to the
        // presenter.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workout_create_2, container, false);
        // Must run before the view is returned so that mFab and mList are set by the time the
        // presenter is attached; applyColor and getTooltips dereference them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void showOptionsMenu() {
        // The menu appears only after the presenter asks for it; Android then calls
        // onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void applyColor(PrimaryColor themeColor) {
        // The same color is used for normal, ripple and pressed states, so the button looks the
        // same when pressed.
        int color = themeColor.getColor();
        mFab.setColorNormal(color);
        mFab.setColorRipple(color);
        mFab.setColorPressed(color);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        // Builds a new list on each call, with the button's tooltip first and then the list's.
        // With two visible rows this gives three tooltips: add-activity, checkbox, then
        // long-press.
        ArrayList<Tooltip> tooltips = new ArrayList<>();
        tooltips.addAll(mFab.getTooltips());
        tooltips.addAll(mList.getTooltips());
        return tooltips;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_workout_editor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Only the Done item is handled here; any other item goes to Fragment's default, which
        // returns false.
        if (item.getItemId() == R.id.menu_done) {
            presenter.onDone();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void showSaveDialog() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                // The cast relies on the clicked dialog being the SaveWorkoutDialog this listener
                // was set on.
                SaveWorkoutDialog saveDialog = (SaveWorkoutDialog) dialog;

                EditText workoutNameField = saveDialog.getWorkoutNameField();
                String workoutName = workoutNameField.getText().toString();

                EditText workoutDescriptionField = saveDialog.getWorkoutDescriptionField();
                String workoutDescription = workoutDescriptionField.getText().toString();

                // Field text is passed raw, without trimming, so an empty name reaches the
                // presenter unchanged; this class makes no checks.
                presenter.saveCustomPlan(workoutName, workoutDescription);
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                presenter.onCancel();
            }
        };

        // Each new dialog opens with an empty name and description.
        String workoutName = "";
        String workoutDescription = "";

        // Replaces any earlier dialog reference, so later showError and dismissSaveDialog calls
        // reach only this new dialog.
        saveDialog = new SaveWorkoutDialog(getActivity(), workoutName, workoutDescription);
        saveDialog.setListener(listener);
        saveDialog.show();
    }

    @Override
    public void showError(int stringID) {
        String error = getString(stringID);
        // The error is shown inline on the name field of the current save dialog, not as a toast.
        EditText contentView = saveDialog.getWorkoutNameField();
        contentView.setError(error);
    }

    @Override
    public void dismissSaveDialog() {
        saveDialog.dismiss();
    }

    @Override
    public void showToast(int stringID) {
        Toast.makeText(getActivity(), stringID, Toast.LENGTH_LONG).show();
    }
}
