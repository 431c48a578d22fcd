/*
 * Shows a dialog for scheduling a workout: a start date chosen through a nested date picker, a
 * repeat length of 1 to 16 weeks, and a set of weekdays. The start date, the weekday set and the
 * computed end date live in public fields so code outside the dialog, such as positiveListener,
 * can read them when OK is pressed. Date picks and spinner changes both go through updateDates,
 * which recomputes endDate and refreshes the two date labels. Day taps go through toggleDay, which
 * keeps the OK button and the error colouring in step with whether any day is selected. The core
 * values survive recreation through the saved-instance Bundle.
 */
package velrato.android.virtuagym.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.pro.informa.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class WorkoutScheduleDialog extends DialogFragment {

    public long startDate;
    /**
     * Never chosen directly: only updateDates sets it, as the last day of the repeat period.
     */
    public long endDate;
    private TextView endDateView;
    private TextView startDateView;
    /**
     * Stays 0 until the spinner reports its first selection; spinner positions 0 to 15 map to 1 to
     * 16 weeks.
     */
    private int repeatWeeks;
    public long workoutId;
    private String workoutName;
    public int workoutsPerWeek;
    private TextView daysLabel;
    private ViewGroup dayViews;
    /**
     * Holds Calendar day constants, from Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
     */
    public Set<Integer> selectedDays = new HashSet<Integer>(7);

    /**
     * Must be assigned before onCreateDialog runs, because it is handed to the positive button
     * there; it is not part of the saved state.
     */
    public DialogInterface.OnClickListener positiveListener;

    /**
     * Default date style in the default locale, used for both date labels.
     */
    private DateFormat dateFormat = SimpleDateFormat.getDateInstance();

    public static WorkoutScheduleDialog newInstance(long startDate, long workoutId, String workoutName, int workoutsPerWeek) {
        WorkoutScheduleDialog fragment = new WorkoutScheduleDialog();
        fragment.startDate = startDate;
        fragment.workoutId = workoutId;
        fragment.workoutsPerWeek = workoutsPerWeek;
        fragment.workoutName = workoutName;
        // This order spreads the chosen days over the week: 3 workouts give Monday, Wednesday and
        // Friday, and 4 add Saturday. workoutsPerWeek must be between 0 and 7, since larger values
        // index past this array.
        final int[] days = {Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.TUESDAY, Calendar.THURSDAY, Calendar.SUNDAY};
        fragment.selectedDays.clear();
        for (int i = 0; i < workoutsPerWeek; i++) {
            fragment.selectedDays.add(days[i]);
        }
        return fragment;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state, at the cost of losing that addition if the activity is then restored; the fragment is
     * kept off the back stack.
     */
    public static void showAllowingStateLoss(FragmentManager fm, WorkoutScheduleDialog fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.disallowAddToBackStack();
        transaction.add(fragment, "plan_workout");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keys must match those written in onSaveInstanceState. Only these four values and the
        // selected days are restored here.
        if (savedInstanceState != null) {
            startDate = savedInstanceState.getLong("startdate");
            workoutId = savedInstanceState.getLong("workoutId");
            workoutName = savedInstanceState.getString("workoutName");
            workoutsPerWeek = savedInstanceState.getInt("workouts_per_week");
            ArrayList<Integer> savedDays = savedInstanceState.getIntegerArrayList("selected_days");
            if (savedDays != null) {
                selectedDays.clear();
                selectedDays.addAll(savedDays);
            }
        }

        final View layout = View.inflate(getActivity(), R.layout.dialog_schedule_workout, null);

        // Build the basic alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(layout);

        // Set up Positive Button
        builder.setPositiveButton(R.string.dialog_button_ok, positiveListener);
        // Set up Negative Button
        builder.setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        // Workout name as title
        ((TextView) layout.findViewById(R.id.title)).setText(workoutName);
        TextView workoutsPerWeekView = (TextView) layout.findViewById(R.id.workouts_per_week);
        // The per-week label is hidden when there is only one workout per week.
        workoutsPerWeekView.setVisibility(workoutsPerWeek > 1 ? View.VISIBLE : View.GONE);
        workoutsPerWeekView.setText(getString(R.string.workouts_per_week, workoutsPerWeek));

        // Date picker for the start date
        startDateView = (TextView) layout.findViewById(R.id.startdate_value);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment f = DatePickerFragment.newInstance(startDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        // Calendar.set keeps the current time of day from getInstance, so
                        // startDate carries the time the date was picked; month is zero-based,
                        // just as DatePickerDialog delivers it.
                        c.set(year, month, day);
                        startDate = c.getTimeInMillis();
                        updateDates();
                    }
                });
                // Shown through the child fragment manager, so the picker belongs to this dialog
                // fragment.
                f.show(getChildFragmentManager(), "datePicker");

            }
        });
        endDateView = (TextView) layout.findViewById(R.id.enddate_value);

        // Set up the number of workouts selection spinner
        Resources resources = getResources();
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        // Builds 16 labels with the plural form for 1 to 16 weeks, so a spinner position is always
        // one less than its week count.
        for (int i = 0; i < 16; i++) {
            String weeks = resources.getQuantityString(R.plurals.workoutdetails_repeat_weeks, i + 1, i + 1);
            mAdapter.add(weeks);
        }
        Spinner repeat = (Spinner) layout.findViewById(R.id.repeat);
        repeat.setAdapter(mAdapter);
        // Position 3 preselects 4 weeks; the selection listener then sets repeatWeeks to 4 and
        // recomputes the end date.
        repeat.setSelection(3);
        repeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                repeatWeeks = position + 1;
                updateDates();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        daysLabel = (TextView) layout.findViewById(R.id.workouts_days_label);
        dayViews = (ViewGroup) layout.findViewById(R.id.workout_days);
        setupDayButtons(dayViews);
        // With no preset days, for example when workoutsPerWeek is 0, the label and the day
        // buttons start in the error colour.
        updateDayColors(selectedDays.size() == 0);

        // Fills both labels right away; repeatWeeks may still be 0 here, which puts the end date
        // one day before the start until the spinner callback runs.
        updateDates();

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("startdate", startDate);
        outState.putLong("workoutId", workoutId);
        outState.putString("workoutName", workoutName);
        outState.putInt("workouts_per_week", workoutsPerWeek);
        // The Set is copied into an ArrayList because a Bundle stores integer lists, not sets.
        outState.putIntegerArrayList("selected_days", new ArrayList<Integer>(selectedDays));
    }

    /**
     * Labels the day buttons and makes them respond to clicks.
     */
    private void setupDayButtons(ViewGroup dayViews) {
        // firstDay is a Calendar day constant; the loop rotates the seven buttons so the first one
        // shows that day.
        int firstDay = BaseApplication.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            // we need a final variable for our inner class
            final int dayValue = ((i + firstDay - 1) % 7) + 1;

            String dayOfWeekString = DateUtils.getDayOfWeekString(dayValue, DateUtils.LENGTH_LONG);

            // long day names of more than four characters are replaced by the medium form
            if(dayOfWeekString.length() > 4) {
                dayOfWeekString = DateUtils.getDayOfWeekString(dayValue, DateUtils.LENGTH_MEDIUM);
            }

            // The day container in the layout must hold at least seven TextView children, in
            // display order.
            final TextView dayView = ((TextView) dayViews.getChildAt(i));
            dayView.setText(dayOfWeekString);
            // The initial state comes from selectedDays, so preset or restored days show as
            // selected.
            dayView.setSelected(selectedDays.contains(dayValue));
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDay(dayView, dayValue);
                }
            });
        }
    }

    private void toggleDay(View dayView, int dayValue) {
        // selectedDays is a Set, so remove(dayValue) boxes the int and removes that day, not an
        // element at an index.
        if (selectedDays.contains(dayValue)) {
            selectedDays.remove(dayValue);
            dayView.setSelected(false);
        } else {
            selectedDays.add(dayValue);
            dayView.setSelected(true);
        }
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(selectedDays.size() > 0);
        updateDayColors(selectedDays.size() == 0);
    }

    private void updateDayColors(boolean error) {
        int errorColor = getResources().getColor(R.color.fg_text_primary_error);
        int normalColor = getResources().getColor(R.color.fg_text_secondary);
        // The label and all seven buttons switch colour together; there is no per-button error
        // state.
        daysLabel.setTextColor(error ? errorColor : normalColor);
        for (int i = 0; i < 7; i++) {
            ((TextView) dayViews.getChildAt(i)).setTextColor(error ? errorColor : normalColor);
        }
    }

    private void updateDates() {
        startDateView.setText(dateFormat.format(new Date(startDate)));

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startDate);
        // The end date is the last day of the period, counted inclusively: 4 weeks gives start
        // plus 27 days, a span of 28 days.
        c.add(Calendar.DAY_OF_YEAR, repeatWeeks * 7 - 1);
        endDate = c.getTimeInMillis();

        endDateView.setText(dateFormat.format(c.getTime()));
    }

    /**
     * Opens a date picker on a given millisecond date and reports the chosen day through the
     * listener passed to newInstance.
     */
    static public class DatePickerFragment extends DialogFragment {

        private long date;
        private DatePickerDialog.OnDateSetListener listener;

        public static DatePickerFragment newInstance(long date, DatePickerDialog.OnDateSetListener listener) {
            DatePickerFragment fragment = new DatePickerFragment();
            fragment.listener = listener;
            fragment.date = date;
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the given date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Only the year, month and day of this instant reach the picker; the time of day is
            // dropped.
            c.setTimeInMillis(date);

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), listener, year, month, day);
        }

    }
}
