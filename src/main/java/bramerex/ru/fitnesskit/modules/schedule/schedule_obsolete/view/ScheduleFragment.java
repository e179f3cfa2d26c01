/*
 * Hosts the older weekly schedule: a ViewPager of day pages, a segmented control for group
 * lessons, martial arts or sections, and toolbar titles that slide with the pager. The presenter
 * comes from the schedule component and gets this fragment as its view. Choosing a segment asks
 * the presenter for that lesson type, and updateView refreshes the pages and resyncs the title.
 * The page listener adds views to the activity's toolbar, so onDestroyView must remove them.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;
import bramerex.ru.fitnesskit.util.CommonUtils;

public class ScheduleFragment extends BaseFragment<SchedulePresenter> implements ScheduleView {

    public static final String TAG = "ScheduleFragment";

    protected ViewPager pager;
    protected SegmentedGroup scheduleType;
    private boolean shouldUpdateFlag = false;
    private SchedulePageChangeListener pageChangeListener;

    private ScheduleFragmentPagerAdapter adapter;

    @Override
    protected void initPresenter() {
        FitnessKitApp app = (FitnessKitApp) getActivity().getApplication();
        presenter = app.components().scheduleComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.schedule_obsolete_screen_mame);
    }

    @Override
    protected void initViews(View v, LayoutInflater inflater) {
        super.initViews(v, inflater);

        // The toolbar title is blanked because SchedulePageChangeListener hides it and adds its
        // own sliding titles.
        setToolbarTitle("");
        adapter = new ScheduleFragmentPagerAdapter(getChildFragmentManager());
        pager = (ViewPager) v.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // Jumps without animation to today's weekday index; the listener is built afterwards from
        // getCurrentItem, so its first title matches that page.
        pager.setCurrentItem(CommonUtils.getWeekDayIndex(), false);
        pageChangeListener = new SchedulePageChangeListener(pager.getCurrentItem(), inflater,
                ((MainActivity) getActivity()).getToolbar(), Settings.NAVIGATION_BAR_TEXT_COLOR, ScheduleSettings.WEEK_DAYS);
        pager.addOnPageChangeListener(pageChangeListener);

        initScheduleTypeSegmentedControl(v);
    }

    /**
     * Empty because the first load comes from the group toggle in the segmented control.
     */
    @Override
    protected void requestData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Realigns title1 with the page actually shown when the screen comes back.
        pageChangeListener.setCurrentPosition(pager.getCurrentItem());
    }

    protected void initScheduleTypeSegmentedControl(View v) {
        scheduleType = (SegmentedGroup) v.findViewById(R.id.schedule_type);
        if (ScheduleSettings.SHOULD_HIDE_SCHEDULE_TABS) {
            scheduleType.setVisibility(View.GONE);
        }

        RadioButton groupButton = (RadioButton) v.findViewById(R.id.group);
        RadioButton martialArtsButton = (RadioButton) v.findViewById(R.id.martial_arts);
        RadioButton childrenButton = (RadioButton) v.findViewById(R.id.children);

        if (groupButton != null) {
            // An empty type label collapses the button to zero width, so only configured types
            // take space; the null checks allow layouts that lack a given button.
            if (ScheduleSettings.SCHEDULE_TYPES[0].isEmpty()) {
                ViewGroup.LayoutParams layoutParams = groupButton.getLayoutParams();
                layoutParams.width = 0;
                groupButton.setLayoutParams(layoutParams);
            }
            groupButton.setText(ScheduleSettings.SCHEDULE_TYPES[0]);
        }

        if (martialArtsButton != null) {
            if (ScheduleSettings.SCHEDULE_TYPES[1].isEmpty()) {
                ViewGroup.LayoutParams layoutParams = martialArtsButton.getLayoutParams();
                layoutParams.width = 0;
                martialArtsButton.setLayoutParams(layoutParams);
            }
            martialArtsButton.setText(ScheduleSettings.SCHEDULE_TYPES[1]);
        }

        if (childrenButton != null) {
            if (ScheduleSettings.SCHEDULE_TYPES[2].isEmpty()) {
                ViewGroup.LayoutParams layoutParams = childrenButton.getLayoutParams();
                layoutParams.width = 0;
                childrenButton.setLayoutParams(layoutParams);
            }
            childrenButton.setText(ScheduleSettings.SCHEDULE_TYPES[2]);
        }

        // The listener is registered before the group button is toggled, so that toggle fires it
        // and requests group lessons; the toggle also requires the group button to exist in the
        // layout.
        scheduleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                FitnessKitApp app = (FitnessKitApp) getActivity().getApplication();
                ScheduleComponents components = app.components().scheduleComponents();
                // The checked radio id picks the presenter request, and each request receives the
                // schedule component from the application.
                if (i == R.id.group)
                    presenter.requestGroupLessons(components);
                else if (i == R.id.martial_arts)
                    presenter.requestMartialArts(components);
                else if (i == R.id.children)
                    presenter.requestSections(components);
            }
        });
        ((RadioButton) v.findViewById(R.id.group)).toggle();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.schedule_fragment_obsolete;
    }

    @Override
    public void updateView() {
        // Refreshing the adapter may change the pages, so the title is reset to whatever page is
        // current.
        adapter.notifyDataSetChanged();
        pageChangeListener.setCurrentPosition(pager.getCurrentItem());
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the base teardown, and after it the listener's titles are
        // removed and the original toolbar title is shown again.
        pager.setAdapter(null);
        super.onDestroyView();
        pageChangeListener.clearToolbar();
    }
}
