/*
 * Robolectric tests that drive the lesson description screen against the in-memory backend held by
 * TestApp, in both the old and the new design. Before each test, three lessons are added on the
 * weekday one week ahead, together with an approved booking by client 2 that fills the one-place
 * lesson. After each test, those rows and any payment for service "gl4" are removed, the d1
 * deposit balance is restored, and the static filter and design are reset. openLesson is the
 * shared path into the screen: it pages the timetable to today + 7, waits for the rows, and clicks
 * the lesson by its position in the day page's private item list.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.ProfileTestKit;
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter;
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableLessonItem;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableDayFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsFragment;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;
import bramerex.ru.fitnesskit.ui.DefaultIconButton;
import bramerex.ru.fitnesskit.util.FormattersKt;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment2;
import static org.robolectric.Shadows.shadowOf;
import ru.zaltabex.kaliningrad.TestApp;

import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.lessonsOn;
import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.page;
import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.rows;
import static bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableTest.today;

/** Lessons a week from today (so never started), on that weekday: free, full (booked by client 2) and paid. */
@RunWith(RobolectricTestRunner.class)
public class LessonDescriptionTest {

    /**
     * Computed once when the class loads, so every id() call and every lessonsOn(NEXT_WEEK) check
     * refers to the same day.
     */
    static final Date NEXT_WEEK = daysFromNow(7);

    /**
     * Adds the days to the current date and time, keeping the time of day; adding to DAY_OF_YEAR
     * rolls over into the next month or year when needed.
     */
    static Date daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    /**
     * Builds the appointment id of next week's occurrence: the lesson id, "_", then NEXT_WEEK
     * formatted by the app's JSON date formatter. bookings() looks rows up by this exact string,
     * so it must match the appointmentId the app writes when it books.
     */
    static String id(String template) {
        return template + "_" + FormattersKt.getDateFormatterJson().format(NEXT_WEEK);
    }

    static JsonObject template(String id, String name, String start, int capacity, boolean pay) {
        // Turns Calendar's DAY_OF_WEEK (Sunday = 1 … Saturday = 7) into 0 for Monday through 6 for
        // Sunday. For example, Monday gives (2 + 5) % 7 = 0 and Sunday gives (1 + 5) % 7 = 6. A
        // date seven days later has the same weekday, so today's index also selects next week's
        // lessons.
        int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Gson's JsonParser reads this leniently: keys are unquoted and strings use single quotes.
        // A paid lesson gets price 700 and service "gl4"; a free one gets price 0 and an empty
        // service id.
        return new com.google.gson.JsonParser().parse(String.format("{id:'%s',clubId:1,tabId:1,day:%d,name:'%s',startTime:'%s',"
                + "endTime:'23:30',place:'Зал 1',description:'',color:'#8E24AA',coachId:'101',pay:%b,price:%d,serviceId:'%s',"
                + "capacity:%d,entry:true}", id, day, name, start, pay, pay ? 700 : 0, pay ? "gl4" : "", capacity)).getAsJsonObject();
    }

    private double balance;

    @Before
    public void addLessons() {
        balance = TestApp.backend.state.find("deposits", "id", "d1").get("balance").getAsDouble();
        JsonArray lessons = TestApp.backend.state.list("lessons");
        // Capacities set up the three cases: lt1 is free with one place, lt2 has one place, and
        // lt3 is paid with five places.
        lessons.add(template("lt1", "Тест запись", "22:00", 1, false));
        lessons.add(template("lt2", "Тест полное", "21:00", 1, false));
        lessons.add(template("lt3", "Тест платное", "20:30", 5, true));
        // An approved booking by client 2 on lt2's next-week occurrence uses up its only place,
        // which makes lt2 the full lesson.
        JsonObject booking = new JsonObject();
        // nextId gives the new booking an id that does not clash with the seeded bookings.
        booking.addProperty("id", TestApp.backend.state.nextId("bookings"));
        booking.addProperty("clientId", 2);
        booking.addProperty("type", "Group");
        booking.addProperty("appointmentId", id("lt2"));
        booking.addProperty("approved", true);
        TestApp.backend.state.list("bookings").add(booking);
    }

    @After
    public void removeLessons() {
        // Matches on the "lt" prefix, so bookings the tests made on lt1 and lt3 are removed along
        // with the seeded one on lt2.
        removeIf(TestApp.backend.state.list("lessons"), "id", "lt");
        removeIf(TestApp.backend.state.list("bookings"), "appointmentId", "lt");
        removeIf(TestApp.backend.state.list("payments"), "service_id", "gl4");
        TestApp.backend.state.find("deposits", "id", "d1").addProperty("balance", balance);
        // The Filter singleton and Settings.DESIGN are static and outlive a test, so they are
        // reset here for the next test.
        Filter.Companion.getInstance().clear();
        Settings.DESIGN = TypeDesign.OLD;
    }

    static void removeIf(JsonArray array, String field, String prefix) {
        // Walks backwards so that removing index i does not shift elements that have not been
        // visited yet. Elements without the field are kept.
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement value = array.get(i).getAsJsonObject().get(field);
            if (value != null && value.getAsString().startsWith(prefix)) array.remove(i);
        }
    }

    /**
     * Counts only bookings whose appointmentId is exactly equal to the given id; a prefix does not
     * match.
     */
    static int bookings(String appointmentId) {
        return TestApp.backend.state.filter("bookings", "appointmentId", appointmentId).size();
    }

    /** Logs in, opens the timetable, goes to the day a week ahead and taps the lesson of that name. */
    static LessonDescriptionFragment openLesson(Activity host, String name) throws Exception {
        // With newDesign false the old-design fragment is expected, hence the cast.
        return (LessonDescriptionFragment) openLesson(host, name, false);
    }

    /**
     * Returns either LessonDescriptionFragment or LessonDescriptionFragment2, so the caller casts
     * to the design it asked for. Settings.DESIGN is switched to SURGUT only around the click and
     * set back to OLD afterwards.
     */
    static Object openLesson(Activity host, String name, boolean newDesign) throws Exception {
        // The scheduled lessons module is opened first; the timetable then replaces it in the
        // content frame.
        TestApp.openModule(host, ModuleTypes.SCHEDULED_LESSONS, ScheduledLessonsFragment.class);
        TimeTableFragment timetable = TestApp.openModule(host, ModuleTypes.SCHEDULE, TimeTableFragment.class);
        ((ViewPager2) timetable.requireView().findViewById(R.id.daysViewPager)).setCurrentItem(today() + 7, false);
        // Each lesson row is followed by a divider row, so a loaded page holds twice as many rows
        // as lessons. With the three added lessons on a weekday that already has four seeded ones,
        // the wait is for 14 rows.
        TestApp.await(() -> rows(page(timetable, today() + 7)) == 2 * lessonsOn(NEXT_WEEK));
        TimeTableDayFragment day = page(timetable, today() + 7);
        // Reads the page's private "list" field by reflection, so that the index i found below is
        // the position that lessonClicked expects.
        java.lang.reflect.Field field = TimeTableDayFragment.class.getDeclaredField("list");
        field.setAccessible(true);
        List<?> list = (List<?>) field.get(day);
        for (int i = 0; i < list.size(); i++) {
            // Divider items are skipped by the instanceof check; the name has to match exactly.
            if (list.get(i) instanceof TimeTableLessonItem && ((TimeTableLessonItem) list.get(i)).getData().getName().equals(name)) {
                if (newDesign) Settings.DESIGN = TypeDesign.SURGUT;
                day.lessonClicked(i);
                // Waits for whichever fragment the current design opens.
                TestApp.await(() -> current(host) instanceof LessonDescriptionFragment || current(host) instanceof LessonDescriptionFragment2);
                // Reset right after the screen opens, so later navigation in the test uses the old
                // design again.
                Settings.DESIGN = TypeDesign.OLD;
                return current(host);
            }
        }
        // Reached when no row on the page carries that name.
        throw new AssertionError("no lesson " + name);
    }

    static Object current(Activity host) {
        // Returns the fragment currently in content_frame, or null if there is none.
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void enrolTakesPlaceCancelFreesItAndCoachOpens() throws Exception {
        Activity host = TestApp.startFromLauncher();
        View v = openLesson(host, "Тест запись").requireView();
        TextView subscribe = v.findViewById(R.id.lessonDescriptionSubscribe);
        TextView places = v.findViewById(R.id.lessonDescriptionAvailability);
        // The button starts out disabled until the lesson's data has loaded, so the test waits for
        // it to become enabled and for its text to contain the enrol label.
        TestApp.await(() -> subscribe.isEnabled() && subscribe.getText().toString().contains(LessonDescriptionSettings.ENROLL_LESSON));
        // Capacity 1 with no bookings leaves one place.
        assertEquals("1", places.getText().toString());

        subscribe.performClick();
        // A successful enrol swaps in the cancel button; the booking and the places count of 0 are
        // then checked against it.
        TestApp.await(() -> v.findViewById(R.id.cancelButton).getVisibility() == View.VISIBLE);
        assertEquals(1, bookings(id("lt1")));
        TestApp.await(() -> places.getText().toString().equals("0"));

        v.findViewById(R.id.cancelButton).performClick();
        // Cancelling asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> bookings(id("lt1")) == 0 && places.getText().toString().equals("1"));

        // The profile area opens the coach whose id comes from the template's coachId '101'.
        v.findViewById(R.id.lessonDescriptionProfile).performClick();
        TestApp.await(() -> current(host) instanceof CoachFragment);
        assertEquals("101", ((CoachFragment) current(host)).getCoach().getCoachId());
    }

    @Test
    public void fullLessonCannotBeBookedAndPaidLessonGoesToPayment() throws Exception {
        Activity host = TestApp.startFromLauncher();
        View full = openLesson(host, "Тест полное").requireView();
        TextView subscribe = full.findViewById(R.id.lessonDescriptionSubscribe);
        // lt2's only place is taken by client 2's booking, so the button shows the no-slots text,
        // stays disabled and reports 0 places.
        TestApp.await(() -> subscribe.getText().toString().equals(LessonDescriptionSettings.NO_SLOTS_AVAILABLE));
        assertFalse(subscribe.isEnabled());
        assertEquals("0", ((TextView) full.findViewById(R.id.lessonDescriptionAvailability)).getText().toString());

        View paid = openLesson(host, "Тест платное").requireView();
        TextView buy = paid.findViewById(R.id.buyButton);
        // A paid lesson shows a buy button carrying its price of 700 instead of the enrol button.
        TestApp.await(() -> buy.getVisibility() == View.VISIBLE);
        assertTrue(buy.getText().toString().contains("700"));
        buy.performClick();
        TestApp.await(() -> current(host) instanceof PrePaymentFragment);
        // Opening the pre-payment screen creates no booking.
        assertEquals(0, bookings(id("lt3")));

        // paid from the account: the lesson asks no payment and enrols once, the cancel asks for a payment again
        TestApp.await(() -> ((ViewGroup) host.findViewById(R.id.depositsLayout)).getChildCount() > 0);
        // Pays from the deposit listed on the pre-payment screen and confirms in the dialog; the
        // success message proves the payment went through before the lesson is opened again.
        host.findViewById(R.id.depositPay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> ProfileTestKit.dialogTexts().contains(host.getString(R.string.payment_alert_message_payment_is_successfull)));
        View lesson = openLesson(host, "Тест платное").requireView();
        TextView enrol = lesson.findViewById(R.id.lessonDescriptionSubscribe);
        // Once paid, the same lesson offers the plain enrol button.
        TestApp.await(() -> enrol.isEnabled() && enrol.getText().toString().contains(LessonDescriptionSettings.ENROLL_LESSON));
        enrol.performClick();
        TestApp.await(() -> lesson.findViewById(R.id.cancelButton).getVisibility() == View.VISIBLE);
        assertEquals(1, bookings(id("lt3")));
        lesson.findViewById(R.id.cancelButton).performClick();
        // After cancelling, the buy button returns, so the cancelled booking does not leave the
        // lesson paid for.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> lesson.findViewById(R.id.buyButton).getVisibility() == View.VISIBLE);

        // the new design's price button: enabled, it opens the same pre-payment
        DefaultIconButton price = ((LessonDescriptionFragment2) openLesson(host, "Тест платное", true)).requireView().findViewById(R.id.buttonSignupCancelOrBuy);
        // The new design's combined button carries the price in its text.
        TestApp.await(() -> price.getButtonText().contains("700"));
        // Checks that the button's background was created from the enabled drawable resource.
        assertEquals(R.drawable.default_icon_button_background_enabled, shadowOf(price.getBackground()).getCreatedFromResId());
        price.performClick();
        TestApp.await(() -> current(host) instanceof PrePaymentFragment);
    }

    @Test
    public void newDesignSharesAnInviteToTheLesson() throws Exception {
        Activity host = TestApp.startFromLauncher();
        LessonDescriptionFragment2 lesson = (LessonDescriptionFragment2) openLesson(host, "Тест запись", true);
        // shareClicked starts a chooser. The shadow records it as the next started activity, and
        // the shared intent sits in the chooser's EXTRA_INTENT. Its text must include the lesson
        // name, the start time and the club's name.
        lesson.presenter.shareClicked();
        android.content.Intent chooser = shadowOf(host).getNextStartedActivity();
        String text = ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Тест запись") && text.contains("22:00") && text.contains("Фитнес-клуб на Ленина"));

        // a tab tapped while the places count is on its way (the backend held): the count arrives as the screen
        // leaves, and the spinner's fade ends after the view is gone
        View spinner = lesson.requireView().findViewById(R.id.imageLoading);
        // The shadow of the main looper lets the test run queued main-thread tasks by hand.
        ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        // The data request and the tab switch both happen while this block holds the backend
        // state's monitor, so the tab switch is processed before the reply arrives.
        synchronized (TestApp.backend.state) {
            lesson.presenter.requestData();
            ((BottomNavigationBarActivity) host).navigationBar.getBottomNavigationBar().setSelectedItemId(ModuleTypes.SCHEDULE);
            // Runs queued main-thread tasks one at a time until 100 ms of uptime have passed,
            // which lets the navigation to the timetable take place.
            for (long t = android.os.SystemClock.uptimeMillis() + 100; android.os.SystemClock.uptimeMillis() < t; ) main.runOneTask();
        }
        // After the lock is released, the sleep gives the reply time to arrive; idling the looper
        // for one second then runs its callbacks and the spinner's fade.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue(current(host) instanceof TimeTableFragment);
    }
}
