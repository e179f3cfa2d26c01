/*
 * Lists one day's lessons from the schedule presenter, with the day index passed in through
 * fragment arguments. Tapping a row sends the day and row position to the presenter. An empty day
 * swaps the list for an error label.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;

public class DayFragment extends BaseFragment<SchedulePresenter> {

	public static final String DAY_ARG = "DAY_ARG";
	public static final String REMIND = "Напомнить";
	public static final String CANCEL_REMIND = "Не напоминать";

	private ListView lessonsListView;

	/**
	 * Putting the day in the arguments bundle keeps it across fragment recreation, which a plain
	 * field would not.
	 */
	public static DayFragment newInstance(int day) {
		Bundle args = new Bundle();
		args.putInt(DAY_ARG, day);
		DayFragment dayFragment = new DayFragment();
		dayFragment.setArguments(args);
		return dayFragment;
	}

	@Override
	protected void initViews(View v) {
		lessonsListView = (ListView) v.findViewById(R.id.lessons_list_view);
		final int day = getArguments().getInt(DAY_ARG);
		lessonsListView.setAdapter(new LessonsAdapter(getActivity(), presenter, day));
		lessonsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				presenter.lessonItemSelected(day, i);
			}
		});

		// The count is checked only when views are built, so a later change in lessons does not
		// toggle the label here.
		if (presenter.getLessonsCount(day) == 0) {
			addErrorLabel(getString(R.string.schedule__obsolete_error_no_lesson), v);
		} else {
			removeErrorLabel();
		}
	}

	@Override
	protected void clearPresenter() {
	}

	@Override
	protected void requestData() {

	}

	@Override
	protected int getLayoutResource() {
		return R.layout.schedule_day_fragment;
	}

	@Override
	protected void initPresenter() {
		FitnessKitApp app = (FitnessKitApp) getActivity().getApplication();
		presenter = app.components().scheduleComponents().presenter().presenter();
	}

	protected void addErrorLabel(String text, View view) {
		// Returns early when detached or given no view; otherwise shows the inherited error label
		// with the text and hides the list.
		if (getActivity() == null) return;
		ViewGroup mainViewGroup = (ViewGroup) view;
		if (mainViewGroup == null) {
			return;
		}
		errorLabel.setVisibility(View.VISIBLE);
		errorLabel.setText(text);
		lessonsListView.setVisibility(View.GONE);
	}

}
