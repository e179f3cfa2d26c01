/*
 * A Robolectric test seeds the backend with one group and one personal booking for client 1, dated
 * a week ahead. It opens the scheduled lessons screen, checks that both bookings are listed, and
 * cancels the personal one through the presenter. It then waits until that booking has gone from
 * both the backend and the list. The @After method removes both seeded rows.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsFragment;
import bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem;
import bramerex.ru.fitnesskit.util.FormattersKt;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ScheduledLessonsTest {

    static JsonObject booking(String type, String appointmentId, boolean approved) {
        JsonObject b = new JsonObject();
        b.addProperty("id", TestApp.backend.state.nextId("bookings"));
        b.addProperty("clientId", 1);
        b.addProperty("type", type);
        b.addProperty("appointmentId", appointmentId);
        b.addProperty("approved", approved);
        TestApp.backend.state.list("bookings").add(b);
        return b;
    }

    @After
    public void removeBookings() {
        TestApp.backend.state.list("bookings").remove(group);
        TestApp.backend.state.list("bookings").remove(personal);
    }

    JsonObject group, personal;

    @Test
    public void listsGroupAndPersonalBookingsAndCancelsOne() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_YEAR, 7);
        String date = FormattersKt.getDateFormatterJson().format(c.getTime());
        // Converts Calendar's Sunday-first 1..7 numbering into a Monday-first 0..6 index, stored
        // as a string for the lessons' "day" field. Monday is (2+5)%7 = 0, Saturday is (7+5)%7 = 5
        // and Sunday is (1+5)%7 = 6.
        String weekday = String.valueOf((c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7);
        // Takes the first lesson template on that weekday and builds the group appointment id as
        // templateId_date. The backend needs at least one lesson on that weekday.
        String template = TestApp.backend.state.filter("lessons", "day", weekday).get(0).getAsJsonObject().get("id").getAsString();
        group = booking("Group", template + "_" + date, true);
        // The personal booking is stored unapproved, while the group booking is approved.
        personal = booking("Personal", "pa-test", false);
        personal.addProperty("coachId", "101");
        personal.addProperty("name", "Персональная тренировка");
        personal.addProperty("date", date);
        personal.addProperty("startTime", "10:00");
        personal.addProperty("endTime", "11:00");

        Activity host = TestApp.startFromLauncher();
        ScheduledLessonsFragment screen = TestApp.openModule(host, ModuleTypes.SCHEDULED_LESSONS, ScheduledLessonsFragment.class);
        TestApp.await(() -> screen.getList().stream().anyMatch(i -> i instanceof PersonalLessonItem));
        assertTrue(screen.getList().stream().anyMatch(i -> i instanceof GroupLessonItem
                && ((GroupLessonItem) i).getAppointmentId().equals(group.get("appointmentId").getAsString())));
        long before = screen.getList().stream().filter(i -> i instanceof PersonalLessonItem || i instanceof GroupLessonItem).count();
        // Exactly two items means that no other booking of this client was listed alongside the
        // seeded ones.
        assertEquals(2, before);

        // The cancellation is addressed by the personal booking's appointment id.
        screen.presenter.cancelClicked("pa-test", false);
        TestApp.await(() -> !TestApp.backend.state.list("bookings").contains(personal)
                && screen.getList().stream().noneMatch(i -> i instanceof PersonalLessonItem));
    }
}
