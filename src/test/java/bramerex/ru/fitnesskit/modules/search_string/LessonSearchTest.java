package bramerex.ru.fitnesskit.modules.search_string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.router.TimeTableFilterRouterImpl;
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage;
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LessonSearchTest {

    @After
    public void restore() {
        SearchStringFlowStorage.instance.setValues(Collections.emptyList());
        SearchStringFlowStorage.instance.setValue(null);
    }

    @Test
    public void typedPartOfANameOffersMatchingLessonsAndKeepsTheChoice() {
        android.app.Activity host = TestApp.startFromLauncher();
        new TimeTableFilterRouterImpl((BaseView) TestApp.shown(host)).openLessonSearch(Arrays.asList("Йога", "Пилатес", "Йога-нидра"), "йог");
        View screen = TestApp.shown(host).requireView();
        TestApp.await(() -> TestApp.findText(screen, "Йога-нидра") != null);
        assertNull(TestApp.findText(screen, "Пилатес"));

        View row = TestApp.findText(screen, "Йога-нидра");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertEquals("Йога-нидра", SearchStringFlowStorage.instance.getValue());
        TestApp.await(() -> !(TestApp.shown(host) instanceof SearchStringFragment));
    }
}
