/*
 * Shared timetable helpers that the lesson and filter tests import statically, plus two tests.
 * lessonsOn counts the backend's club-1 lessons for a date's weekday, today gives the day page for
 * today, page waits for a day page's fragment, and rows reads that page's adapter size. The first
 * test checks that the week picker and the day pager stay in step, and that next week's lessons
 * reach both the local database and the page. The second test covers the day mapper's
 * lesson/divider pairing and the load-throttling record of ScheduleLoadingCondition.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData;
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.OldTimeTableLessonItem;
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableDayMapperImpl;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeeksPickerView;
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem;
import bramerex.ru.fitnesskit.util.FormattersKt;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    @After
    public void clearFilter() {
        // The Filter singleton is static, so it is cleared so that no filter narrows the next
        // test's pages.
        Filter.Companion.getInstance().clear();
    }

    /** Lessons of the club on the weekday of the date, as the backend seeds them. */
    public static int lessonsOn(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Maps DAY_OF_WEEK (Sunday = 1) to the lessons' "day" index, where Monday is 0 and Sunday
        // is 6.
        int day = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int n = 0;
        for (JsonElement e : TestApp.backend.state.list("lessons")) {
            // Only club 1 is counted, since that is the club whose timetable the tests open.
            if (e.getAsJsonObject().get("clubId").getAsInt() == 1 && e.getAsJsonObject().get("day").getAsInt() == day) n++;
        }
        return n;
    }

    public static Date midnight(Date date) {
        try {
            // Formats the date with the JSON date formatter and parses it back, so the result
            // keeps only what that formatter writes. Parsing its own output is not expected to
            // fail, so a ParseException is rethrown as an AssertionError.
            return FormattersKt.getDateFormatterJson().parse(FormattersKt.getDateFormatterJson().format(date));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Today's page: the pages count from the Monday of this week, and the timetable opens on today. */
    public static int today() {
        // Page indices start from this week's Monday, so today's index equals the weekday index.
        // For example, on a Wednesday DAY_OF_WEEK is 4, and (4 + 5) % 7 = 2 gives the third page.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public static TimeTableDayFragment page(TimeTableFragment timetable, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id. The test
        // waits because pages are created lazily.
        TestApp.await(() -> timetable.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return (TimeTableDayFragment) timetable.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    public static int rows(TimeTableDayFragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.lessonsRecyclerView);
        // The item count includes divider rows, so it is twice the number of lessons shown.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void weekPickerDayPagesShowBackendLessonsKeptInDb() {
        Activity host = TestApp.startFromLauncher();
        TimeTableFragment timetable = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        WeeksPickerView picker = timetable.requireView().findViewById(R.id.weeksPickerView);
        ViewPager2 days = timetable.requireView().findViewById(R.id.daysViewPager);
        // The picker's day count and the pager's page count must agree so that a selected day maps
        // to a page; the test also requires at least four weeks.
        assertEquals(picker.getDaysCount(), days.getAdapter().getItemCount());
        assertTrue(picker.getDaysCount() >= 28);

        Date today = new Date();
        TimeTableDayFragment first = page(timetable, today());
        TestApp.await(() -> rows(first) == 2 * lessonsOn(today));

        // Moving the pager without smooth scrolling must update the picker's selected day at once,
        // as the assertion that follows checks.
        days.setCurrentItem(today() + 7, false);
        assertEquals(today() + 7, picker.getSelectedDay());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 7);
        Date nextWeek = c.getTime();
        // Reads the app's database directly, waiting until next week's lessons have been stored
        // for that day before checking the page.
        TimeTableDB db = new TimeTableDB(FitnessKitApp.getComponents().appComponent().db());
        Date day = midnight(nextWeek);
        TestApp.await(() -> db.loadTimeTable(day, day).size() == lessonsOn(nextWeek));
        TestApp.await(() -> rows(page(timetable, today() + 7)) == 2 * lessonsOn(nextWeek));
    }

    @Test
    public void dayMapperPairsEachLessonWithDividerAndLoadsAreThrottled() {
        TimeTableLessonData lesson = new TimeTableLessonData();
        // Two lessons map to four items, lesson then divider for each, and an empty list maps to
        // nothing.
        java.util.List<Object> items = new TimeTableDayMapperImpl().map(Arrays.asList(lesson, lesson));
        assertEquals(4, items.size());
        assertTrue(items.get(0) instanceof OldTimeTableLessonItem && items.get(2) instanceof OldTimeTableLessonItem);
        assertTrue(items.get(1) instanceof FullDividerItem && items.get(3) instanceof FullDividerItem);
        assertTrue(new TimeTableDayMapperImpl().map(java.util.Collections.<TimeTableLessonData>emptyList()).isEmpty());

        ScheduleLoadingCondition condition = new ScheduleLoadingCondition(RuntimeEnvironment.getApplication(), 99);
        // The range runs from the epoch to six days later, 86,400,000 ms × 6 = 518,400,000 ms.
        Date start = new Date(0), end = new Date(86_400_000L * 6);
        // check passes before the range is persisted, fails once it is persisted, and passes again
        // after it is cleaned. A condition built with a different second argument still passes, so
        // the stored range does not carry over to it.
        assertTrue(condition.check(start, end));
        condition.persistLastScheduleLoadingDate(start, end);
        assertFalse(condition.check(start, end));
        assertTrue(new ScheduleLoadingCondition(RuntimeEnvironment.getApplication(), 98).check(start, end));
        condition.cleanLastScheduleLoadingDate(start, end);
        assertTrue(condition.check(start, end));
    }
}
