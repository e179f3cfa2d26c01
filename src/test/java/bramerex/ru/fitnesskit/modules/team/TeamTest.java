/*
 * Robolectric tests navigate the team module through the content_frame fragment. In the first
 * test, the team list of three entries opens a coach card by its first entry. The departments
 * screen then opens a department team of two coaches, whose second entry is coach 101. In the
 * second test, the team list's third entry is coach 101, and that card's services button lists two
 * services. current, recycler and click are shared helpers that read the shown fragment, find a
 * list and simulate a row tap.
 */
package bramerex.ru.fitnesskit.modules.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;
import bramerex.ru.fitnesskit.modules.team.coach_services.view.CoachServicesFragment;
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamFragment;
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsFragment;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /**
     * Returns whichever fragment currently fills content_frame, or null when there is none.
     */
    static Object current(Activity host) {
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Searches the view tree depth-first, in pre-order, and returns the first RecyclerView found,
     * or null if the tree contains none.
     */
    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(ListView list, int position) {
        // Builds a fresh row view for the position, passing no view to reuse, and fires the list's
        // item-click handling as a tap would. The position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void teamAndDepartmentsOpenCoachCard() {
        Activity host = TestApp.startFromLauncher();
        TeamFragment team = TestApp.openModule(host, ModuleTypes.TEAM, TeamFragment.class);
        ListView list = team.requireView().findViewById(R.id.list_view);
        TestApp.await(() -> list.getAdapter().getCount() == 3);
        click(list, 0);
        TestApp.await(() -> current(host) instanceof CoachFragment);
        CoachFragment coach = (CoachFragment) current(host);
        assertEquals("Игорь Петров", ((TextView) coach.requireView().findViewById(R.id.name)).getText().toString());

        DepartmentsFragment departments = TestApp.openModule(host, ModuleTypes.TEAM_DEPARTMENTS, DepartmentsFragment.class);
        TestApp.await(() -> recycler(departments.requireView()).getAdapter().getItemCount() > 0);
        // The department is chosen through the presenter, by name, rather than by tapping a row.
        departments.presenter.departmentClicked("Тренажёрный зал");
        TestApp.await(() -> current(host) instanceof DepartmentTeamFragment);
        DepartmentTeamFragment departmentTeam = (DepartmentTeamFragment) current(host);
        ListView coaches = departmentTeam.requireView().findViewById(R.id.list_view);
        // The adapter of this list is set after the fragment is shown, so it is checked for null
        // before its count is read.
        TestApp.await(() -> coaches.getAdapter() != null && coaches.getAdapter().getCount() == 2);
        click(coaches, 1);
        TestApp.await(() -> current(host) instanceof CoachFragment);
        assertEquals("101", ((CoachFragment) current(host)).getCoach().getCoachId());
    }

    @Test
    public void coachServicesListTheCoachsProducts() {
        Activity host = TestApp.startFromLauncher();
        TeamFragment team = TestApp.openModule(host, ModuleTypes.TEAM, TeamFragment.class);
        ListView list = team.requireView().findViewById(R.id.list_view);
        TestApp.await(() -> list.getAdapter().getCount() == 3);
        click(list, 2);
        TestApp.await(() -> current(host) instanceof CoachFragment);
        assertEquals("101", ((CoachFragment) current(host)).getCoach().getCoachId());
        ((CoachFragment) current(host)).requireView().findViewById(R.id.servicesButton).performClick();
        TestApp.await(() -> current(host) instanceof CoachServicesFragment);
        CoachServicesFragment services = (CoachServicesFragment) current(host);
        TestApp.await(() -> recycler(services.requireView()).getAdapter().getItemCount() == 2);
    }
}
