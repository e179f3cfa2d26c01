/*
 * Robolectric tests cover booking a personal session. The first test drives the
 * PersonalAppointmentFragment presenter through service, date and time for next Monday: at 10:00
 * coaches 101 and 103 are offered, and at 19:00 only 101 is. Booking 101 stores one booking at
 * 19:00, and a second booking of the same slot shows a new dialog without storing another. The
 * second test opens the personal training of the team list's third coach, picks a service and a
 * Wednesday, waits for busy times, and submits without a time. It expects the "fill all fields"
 * alert and no booking. @After logs out and deletes every Personal booking.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentTrainerItem;
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentFragment;
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentPresenterImpl;
import org.robolectric.shadows.ShadowDialog;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.personal_training.presenter.PersonalTrainingPresenterImpl;
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingFragment;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class PersonalAppointmentTest {

    @After
    public void removeAppointments() {
        TestApp.logout();
        JsonArray bookings = TestApp.backend.state.list("bookings");
        // The loop walks backwards, so a removal does not shift the entries that are still to be
        // checked.
        for (int i = bookings.size() - 1; i >= 0; i--) {
            if (bookings.get(i).getAsJsonObject().get("type").getAsString().equals("Personal")) bookings.remove(i);
        }
    }

    /**
     * Collects the ids of trainer items only and sorts them, so comparisons do not depend on the
     * list's order or on its other item types.
     */
    List<String> trainers(PersonalAppointmentFragment screen) {
        return screen.getTrainersList().stream().filter(i -> i instanceof PersonalAppointmentTrainerItem)
                .map(i -> ((PersonalAppointmentTrainerItem) i).getTrainerId()).sorted().collect(Collectors.toList());
    }

    /** Waits for the answer, as the user does behind the modal progress dialog. */
    static void settle(PersonalAppointmentFragment screen) {
        // Each presenter step shows a progress dialog as a child DialogFragment; the test proceeds
        // only once no such child remains.
        TestApp.await(() -> screen.getChildFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof androidx.fragment.app.DialogFragment));
    }

    /** Next Monday 19:00: coach 103 leads a group lesson then, so only 101 is offered; a second booking of 101 conflicts. */
    @Test
    public void busyCoachIsNotOfferedAndBookedSlotIsNotTakenTwice() {
        Activity host = TestApp.startFromLauncher();
        PersonalAppointmentFragment screen = TestApp.openModule(host, ModuleTypes.PERSONAL_APPOINTMENT, PersonalAppointmentFragment.class);
        TestApp.await(() -> !((PersonalAppointmentPresenterImpl) screen.presenter).getServices().isEmpty());
        Calendar monday = Calendar.getInstance();
        monday.add(Calendar.DAY_OF_YEAR, 1);
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DAY_OF_YEAR, 1);
        monday.set(Calendar.HOUR_OF_DAY, 10);
        monday.set(Calendar.MINUTE, 0);
        settle(screen);
        screen.presenter.serviceSelected("Персональная тренировка");
        settle(screen);
        screen.presenter.dateSelected(monday.getTime());
        settle(screen);
        screen.presenter.timeSelected(monday.getTime());
        // At 10:00 both coaches are free, so the list is sorted to exactly "101" and "103".
        TestApp.await(() -> trainers(screen).equals(Arrays.asList("101", "103")));
        // The same date is reused and only the hour moves to 19:00, when coach 103 is busy.
        monday.set(Calendar.HOUR_OF_DAY, 19);
        settle(screen);
        screen.presenter.timeSelected(monday.getTime());
        TestApp.await(() -> trainers(screen).equals(Arrays.asList("101")));
        settle(screen);

        screen.presenter.enrollClicked("101");
        // Both the stored booking and the result alert must appear before the next step.
        TestApp.await(() -> TestApp.backend.state.filter("bookings", "coachId", "101").size() == 1
                && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        settle(screen);
        assertEquals("19:00", TestApp.backend.state.filter("bookings", "coachId", "101").get(0).getAsJsonObject().get("startTime").getAsString());
        // The current dialog is kept so that the wait below can require a newer one for the second
        // attempt.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        screen.presenter.enrollClicked("101");
        TestApp.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The repeated booking of the same slot must not add a record.
        assertEquals(1, TestApp.backend.state.filter("bookings", "coachId", "101").size());
    }

    /** The coach card's enrol opens the coach's personal training: his services, his busy times of a Wednesday; no time chosen, nothing is sent. */
    @Test
    public void coachPersonalTrainingShowsServicesAndBusyTimes() {
        Activity host = TestApp.startFromLauncher();
        TestApp.login("79000000001");
        TeamFragment team = TestApp.openModule(host, ModuleTypes.TEAM, TeamFragment.class);
        ListView list = team.requireView().findViewById(R.id.list_view);
        TestApp.await(() -> list.getAdapter().getCount() == 3);
        // The third entry is the one TeamTest shows as coach 101, and tapping it opens his card.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        FragmentManager fm = ((FragmentActivity) host).getSupportFragmentManager();
        TestApp.await(() -> fm.findFragmentById(R.id.content_frame) instanceof CoachFragment);
        fm.findFragmentById(R.id.content_frame).requireView().findViewById(R.id.enrollButton).performClick();
        TestApp.await(() -> fm.findFragmentById(R.id.content_frame) instanceof PersonalTrainingFragment);
        PersonalTrainingFragment screen = (PersonalTrainingFragment) fm.findFragmentById(R.id.content_frame);
        PersonalTrainingPresenterImpl presenter = (PersonalTrainingPresenterImpl) screen.presenter;
        TestApp.await(() -> presenter.getServices().size() == 1 && presenter.getServices().get(0).getName().equals("Персональная тренировка"));
        // No child fragments left means the loading dialogs have closed, so the rows can be used.
        TestApp.await(() -> screen.getChildFragmentManager().getFragments().isEmpty());
        Calendar wednesday = Calendar.getInstance();
        while (wednesday.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) wednesday.add(Calendar.DAY_OF_YEAR, 1);
        RecyclerView rows = screen.requireView().findViewById(R.id.recyclerView);
        TestApp.rowWithText(rows, host.getString(R.string.team_personal_appoitment_services)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> true);
        TestApp.rowWithText(rows, host.getString(R.string.team_personal_appoitment_date)).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(wednesday.get(Calendar.YEAR), wednesday.get(Calendar.MONTH), wednesday.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date set by updateDate to the screen's listener.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A non-empty busy list shows that the coach's busy times for that Wednesday were loaded.
        TestApp.await(() -> !presenter.getBusyTimes().isEmpty());

        // Submitting with no time chosen must be refused on the device.
        TestApp.rowWithText(rows, host.getString(R.string.personal_training_button_submit)).performClick();
        TestApp.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.personal_training_alert_message_fill_all_fields)) != null);
        // The refusal happens before any request, so the backend holds no personal booking.
        assertEquals(0, TestApp.backend.state.filter("bookings", "type", "Personal").size());
    }
}
