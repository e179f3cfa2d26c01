/*
 * Robolectric tests for the timetable filter: the old filter screen with its day-part and
 * lesson-name search, and the new design's branch filter with its search screen. Each test applies
 * a filter through the UI, checks the shared Filter singleton, then waits until today's day page
 * shows two rows for each backend lesson the filter keeps. The expected counts are computed from
 * the backend's seeded lessons for club 1 on today's weekday, using the same Monday = 0 day index
 * as the other timetable tests.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.DayPart;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view.TimeTableFilterFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view.FilterFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.flow_storage.FilterFlowStorage;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.view.SearchFragment;
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment;
import ru.zaltabex.kaliningrad.TestApp;

import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.page;
import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.rows;
import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.today;

@RunWith(RobolectricTestRunner.class)
public class TimeTableFilterTest {

    @After
    public void clearFilter() {
        // The Filter singleton and Settings.DESIGN are static, so they are reset after each test.
        Filter.Companion.getInstance().clear();
        Settings.DESIGN = TypeDesign.OLD;
    }

    /** Today's lessons starting at 18:00 or later, as the backend seeds them. */
    static int eveningLessonsToday() {
        // Weekday index with Monday = 0 and Sunday = 6, as stored in the lessons' "day" field.
        int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int n = 0;
        for (JsonElement e : TestApp.backend.state.list("lessons")) {
            // startTime is compared as a string against "18". For zero-padded "HH:mm" times,
            // "18:00" and "21:30" compare at or above it, while "17:59" and "09:00" fall below.
            if (e.getAsJsonObject().get("clubId").getAsInt() == 1 && e.getAsJsonObject().get("day").getAsInt() == day
                    && e.getAsJsonObject().get("startTime").getAsString().compareTo("18") >= 0) n++;
        }
        return n;
    }

    @Test
    public void eveningFilterLeavesOnlyEveningLessons() {
        Activity host = TestApp.startFromLauncher();
        FragmentActivity activity = (FragmentActivity) host;
        TimeTableFragment timetable = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        // The filter indicator sits inside the weeks picker and opens the old filter screen.
        timetable.requireView().findViewById(R.id.weeksPickerView).findViewById(R.id.filterIndicatorView).performClick();
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeTableFilterFragment);
        View filter = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        ((ViewGroup) filter.findViewById(R.id.dayPart)).getChildAt(DayPart.Evening.ordinal()).performClick();
        // rightTextButton applies the filter. The assertion that follows runs right after the
        // click, so the day part must be stored synchronously.
        filter.findViewById(R.id.rightTextButton).performClick();
        assertEquals(DayPart.Evening, Filter.Companion.getInstance().getDayPart());

        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeTableFragment);
        TimeTableFragment back = (TimeTableFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Two rows per remaining lesson (lesson plus divider), so the filtered page must show only
        // lessons starting at 18:00 or later.
        TestApp.await(() -> rows(page(back, today())) == 2 * eveningLessonsToday());
    }

    /** The old filter's lesson row: a name picked on the search screen it opens is applied to the day page with the morning chosen before. */
    @Test
    public void lessonNamePickedInSearchFiltersTheTimetable() {
        FragmentActivity host = (FragmentActivity) TestApp.startFromLauncher();
        // Same Monday = 0 weekday index as in the backend's "day" field.
        int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        String name = null;
        // Keeps the name of the first club-1 lesson seeded for today's weekday; the null check
        // stops later matches from overwriting it.
        for (JsonElement e : TestApp.backend.state.filter("lessons", "clubId", "1")) {
            if (name == null && e.getAsJsonObject().get("day").getAsInt() == day) name = e.getAsJsonObject().get("name").getAsString();
        }
        TimeTableFragment timetable = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        timetable.requireView().findViewById(R.id.weeksPickerView).findViewById(R.id.filterIndicatorView).performClick();
        View filter = TestApp.shown(host, TimeTableFilterFragment.class).requireView();
        ((ViewGroup) filter.findViewById(R.id.dayPart)).getChildAt(DayPart.Morning.ordinal()).performClick();
        // The lesson-name row opens the search-string screen that lists lesson names.
        filter.findViewById(R.id.filterLessonName).performClick();
        View search = TestApp.shown(host, SearchStringFragment.class).requireView();
        // Copied into a variable that is never reassigned so the lambdas below can capture it.
        String picked = name;
        // The list fills asynchronously, so the test waits for the name to appear before looking
        // for it.
        TestApp.await(() -> TestApp.findText(search, picked) != null);
        View row = TestApp.findText(search, picked);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The click lands on the nearest ancestor that has a listener, because the text view
        // itself may have none.
        row.performClick();
        // Applying on the filter screen stores both the picked name and the morning chosen
        // earlier.
        TestApp.shown(host, TimeTableFilterFragment.class).requireView().findViewById(R.id.rightTextButton).performClick();
        assertEquals(picked, Filter.Companion.getInstance().getName());
        assertEquals(DayPart.Morning, Filter.Companion.getInstance().getDayPart());

        // Expected rows count lessons today whose names contain the pick, ignoring case, and that
        // start before "12", adding 2 for each. For example, matches at "09:00" and "11:30" give
        // 4, while a match at "12:00" adds nothing.
        int expected = 0;
        for (JsonElement e : TestApp.backend.state.filter("lessons", "clubId", "1")) {
            if (e.getAsJsonObject().get("day").getAsInt() == day && e.getAsJsonObject().get("name").getAsString().toLowerCase().contains(picked.toLowerCase())
                    && e.getAsJsonObject().get("startTime").getAsString().compareTo("12") < 0) expected += 2;
        }
        // Copied for capture by the lambda, since expected is reassigned in the loop.
        int rows = expected;
        TimeTableFragment back = TestApp.shown(host, TimeTableFragment.class);
        TestApp.await(() -> rows(page(back, today())) == rows);
    }

    /** The new design's filter: a branch's lesson picked on its search screen reaches the shared filter and the day page. */
    @Test
    public void branchLessonPickedInSearchFiltersTheTimetable() {
        Activity host = TestApp.startFromLauncher();
        FragmentActivity activity = (FragmentActivity) host;
        TimeTableFragment timetable = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        // SURGUT is set only for the indicator click so that the new FilterFragment opens; it is
        // then set back to OLD.
        Settings.DESIGN = TypeDesign.SURGUT;
        timetable.requireView().findViewById(R.id.weeksPickerView).findViewById(R.id.filterIndicatorView).performClick();
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FilterFragment);
        Settings.DESIGN = TypeDesign.OLD;
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Picking a branch opens its search screen; picking an item and applying there returns to
        // the filter, and applying the filter goes back to the timetable.
        filter.presenter.branchClicked("Групповые программы");
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        search.presenter.itemClicked("Йога");
        search.presenter.applyClicked();
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FilterFragment);
        ((FilterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).presenter.applyClicked();
        TestApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TimeTableFragment);
        // The saved filter holds a single branch with id 1 whose lesson set is exactly {"Йога"}.
        assertEquals(1, Filter.Companion.getInstance().getBranches().size());
        assertEquals(1, Filter.Companion.getInstance().getBranches().get(0).getId());
        assertEquals(java.util.Collections.singleton("Йога"), Filter.Companion.getInstance().getBranches().get(0).getLessons());
        // applied, the working copy is dropped, so the next open starts from the saved filter
        assertNull(FilterFlowStorage.Companion.getInstance().getFilterCopy());

        int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int yoga = 0;
        // Counts club-1 lessons for today with the name "Йога"; each one contributes two rows on
        // the page.
        for (JsonElement e : TestApp.backend.state.filter("lessons", "name", "Йога")) {
            if (e.getAsJsonObject().get("clubId").getAsInt() == 1 && e.getAsJsonObject().get("day").getAsInt() == day) yoga++;
        }
        int expected = 2 * yoga;
        TimeTableFragment back = (TimeTableFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TestApp.await(() -> rows(page(back, today())) == expected);
    }
}
