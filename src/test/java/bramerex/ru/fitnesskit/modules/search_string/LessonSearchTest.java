/*
 * A Robolectric test opens the timetable, opens the old filter from the week picker's filter
 * indicator, and taps the lesson-name row, which opens SearchStringFragment listing the
 * timetable's lesson names. Typing "бокс" must hide "Пилатес" and keep "Бокс", which shows
 * matching ignores case. Picking "Кикбоксинг" must then show it on the filter's lesson row. @After
 * empties the shared SearchStringFlowStorage instance, so later tests do not inherit its list or
 * its choice.
 */
package bramerex.ru.fitnesskit.modules.search_string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view.TimeTableFilterFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage;
import bramerex.ru.fitnesskit.modules.search_string.view.SearchInputView;
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LessonSearchTest {

    @After
    public void restore() {
        SearchStringFlowStorage.instance.setValues(Collections.emptyList());
        SearchStringFlowStorage.instance.setValue(null);
    }

    /** The old filter's lesson row offers the timetable's lesson names; the one picked stays on the filter. */
    @Test
    public void typedPartOfANameOffersMatchingLessonsAndKeepsTheChoice() {
        FragmentActivity host = (FragmentActivity) TestApp.startFromLauncher();
        TimeTableFragment timetable = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        timetable.requireView().findViewById(R.id.weeksPickerView).findViewById(R.id.filterIndicatorView).performClick();
        TestApp.shown(host, TimeTableFilterFragment.class).requireView().findViewById(R.id.filterLessonName).performClick();
        View screen = TestApp.shown(host, SearchStringFragment.class).requireView();
        // The full list is awaited first, so the later disappearance of "Пилатес" comes from
        // filtering and not from slow loading.
        TestApp.await(() -> TestApp.findText(screen, "Пилатес") != null);
        ((SearchInputView) screen.findViewById(R.id.searchEditText)).getEditText().setText("бокс");
        TestApp.await(() -> TestApp.findText(screen, "Пилатес") == null);
        assertNotNull(TestApp.findText(screen, "Бокс"));

        View row = TestApp.findText(screen, "Кикбоксинг");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        TextView picked = TestApp.shown(host, TimeTableFilterFragment.class).requireView().findViewById(R.id.filterLessonName);
        assertEquals("Кикбоксинг", picked.getText().toString());
    }
}
