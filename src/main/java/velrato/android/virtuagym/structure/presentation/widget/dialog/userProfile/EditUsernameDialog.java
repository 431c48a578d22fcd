/*
 * Lets the user change their username in a dialog prefilled from preferences. OK sends the new
 * username through UserUpdateTask with a progress dialog. On a 200 response, the username the
 * server returns is stored as both username and email. For basic auth it also becomes the
 * requester's login name. The dialog then notifies the optional listener and dismisses.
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

public class EditUsernameDialog extends DialogFragment {

	@InjectView(R.id.input_username)
	EditText mInputUsername;

	/**
	 * Optional; it is called only after a 200 response.
	 */
	OnUsernameSavedListener listener;

	public void setListener(OnUsernameSavedListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_username, null);
		ButterKnife.inject(this, view);

		// Fill values that the user can change
		mInputUsername.setText(Virtuagym.prefs.getStringOrNull("profile.username"));

		// Set up the builder
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(view)
				.setTitle(R.string.user_profile_edit_username)
				.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						JSONObject body = new JSONObject();
						try {
							// If put fails, the request is sent without the username key.
							body.put("username", mInputUsername.getText().toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}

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
								// Non-200 responses only close the progress dialog; preferences
								// and credentials stay as they were.
								if (result.statusCode == 200) {
									// The stored name comes from the response body, not from the
									// input field, so any change the server makes to it is what
									// gets saved.
									JSONObject update = (JSONObject) result.result;
									try {
										String username = update.getString("username");
										BaseApplication.prefs.setString("profile.username", username);
										BaseApplication.prefs.setEmail(username);
										// Under basic auth, the requester must send the new
										// username with the stored password, or later requests
										// would use the old one.
										if ("authtype.basicauth".equals(Virtuagym.prefs.getAuthType())) {
											BaseApplication.requester.setCredentials(username, Virtuagym.prefs.getPassword());
										}
									} catch (JSONException e) {
										// A missing "username" key skips every preference and
										// credential update, but the listener is still notified
										// and the dialog still dismissed.
										e.printStackTrace();
									}
									if (listener != null) {
										listener.onUsernameSaved();
									}
									EditUsernameDialog.this.dismiss();
								}
							}
						});
						task.execute();
					}
				})
				.setNegativeButton(R.string.dialog_button_cancel, null);

		return builder.create();
	}

	public interface OnUsernameSavedListener {
		void onUsernameSaved();
	}
}
