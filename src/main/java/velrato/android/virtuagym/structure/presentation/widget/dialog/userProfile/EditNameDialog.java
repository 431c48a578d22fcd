/*
 * Lets the user edit their first and last name in a dialog prefilled from preferences. OK sends
 * both names as a JSON body through UserUpdateTask and shows a progress dialog until the result
 * arrives. Only a 200 response writes first, last and full name back to preferences, notifies the
 * optional listener and dismisses. Cancel does nothing.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.UserUpdateTask;

import org.json.JSONException;
import org.json.JSONObject;

public class EditNameDialog extends DialogFragment {

	@InjectView(R.id.input_firstname)
	EditText mInputFirstName;

	@InjectView(R.id.input_lastname)
	EditText mInputLastName;

	/**
	 * Optional; it is only called after a successful save.
	 */
	OnNameSavedListener listener;

	public void setListener(OnNameSavedListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_name, null);
		ButterKnife.inject(this, view);

		// Fill values that the user can change
		mInputFirstName.setText(Virtuagym.prefs.getStringOrNull("profile.firstname"));
		// A missing preference gives null, which leaves the field empty.
		mInputLastName.setText(Virtuagym.prefs.getStringOrNull("profile.lastname"));

		// Set up the builder
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(view)
				.setTitle(R.string.user_profile_edit_name)
				.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						JSONObject body = new JSONObject();
						try {
							body.put("firstname", mInputFirstName.getText().toString());
							body.put("lastname", mInputLastName.getText().toString());
						} catch (JSONException e) {
							// If put fails, the request is still sent with whatever keys were
							// added.
							e.printStackTrace();
						}

						// Indeterminate progress, dismissed in onResult for any status code.
						final ProgressDialog progress = ProgressDialog.show(
								getActivity(),
								getResources().getString(R.string.social_sending_please_wait),
								getResources().getString(R.string.social_sending_profile),
								true);

						UserUpdateTask task = new UserUpdateTask(body);
						task.setListener(new UserUpdateTask.UpdateListener() {
							@Override
							public void onResult(VitalenceResponse result) {
								progress.dismiss();
								// Any other status only closes the progress dialog and stores
								// nothing.
								if (result.statusCode == 200) {
									BaseApplication.prefs.setString("profile.firstname", mInputFirstName.getText().toString());
									BaseApplication.prefs.setString("profile.lastname", mInputLastName.getText().toString());
									// Values are read again from the fields at response time,
									// joined with one space: "Ann" and "Lee" give "Ann Lee".
									BaseApplication.prefs.setString("profile.fullname", mInputFirstName.getText().toString() + " " + mInputLastName.getText().toString());
									if (listener != null) {
										listener.onNameSaved();
									}
									EditNameDialog.this.dismiss();
								}
							}
						});
						task.execute();
					}
				})
				.setNegativeButton(R.string.dialog_button_cancel, null);

		return builder.create();
	}

	public interface OnNameSavedListener {
		void onNameSaved();
	}
}
