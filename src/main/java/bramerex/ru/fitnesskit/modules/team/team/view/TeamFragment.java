/*
 * Shows the coach list in a ListView and uses the presenter as both the adapter's data source and
 * the item-click listener. The overridden hooks split the work: initPresenter wires the presenter
 * through the assembler, initViews builds the toolbar and list, requestData asks for coaches, and
 * updateView either refreshes the list or shows a no-connection label when nothing was loaded.
 */
package bramerex.ru.fitnesskit.modules.team.team.view;

import android.view.View;
import android.widget.ListView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.team.team.assembler.TeamAssembler;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;

public class TeamFragment extends BaseFragment<TeamPresenter> implements TeamView {

    private TeamListViewAdapter adapter;
    private ListView teamListView;

    @Override
    protected void initPresenter() {
        new TeamAssembler().assemble(this);
    }


    @Override
    protected void initViews(View view) {
        setToolbarTitle(getString(R.string.team_team_title_our_team));
        showToolbarBackButton(true);
        this.teamListView = (ListView) view.findViewById(R.id.list_view);
        adapter = createAdapter();
        teamListView.setAdapter(adapter);
        // The presenter itself receives row taps, so it has to implement ListView's item-click
        // listener interface.
        teamListView.setOnItemClickListener(presenter);
    }

    /**
     * Protected so a subclass can supply a different adapter; it hands over the current presenter,
     * so it depends on the presenter already being set when initViews runs.
     */
    protected TeamListViewAdapter createAdapter() {
        return new TeamListViewAdapter(getContext(), presenter);
    }

    @Override
    protected void requestData() {
        presenter.requestCoaches();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.team_fragment;
    }

    @Override
    public void updateView() {
        // A count of zero is treated as a failed load: the error label appears and the adapter is
        // left untouched, so any rows it showed before stay on screen under the label.
        if (presenter.getCount() == 0) {
            addErrorLabel(getString(R.string.team_team_no_connection));
        } else {
            removeErrorLabel();
            adapter.notifyDataSetChanged();
        }
    }
}
