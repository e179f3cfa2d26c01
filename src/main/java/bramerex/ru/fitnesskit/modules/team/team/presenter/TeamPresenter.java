/*
 * Base presenter of the team list. It owns the coach list, which the list adapter reads by count
 * and position, and it receives row taps as an AdapterView click listener.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter;

import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamView;

public abstract class TeamPresenter extends BasePresenter<TeamView, TeamInteractor> implements AdapterView.OnItemClickListener {

    /**
     * Starts empty, so the list shows no rows until a subclass fills it.
     */
    protected List<CoachData> data = new ArrayList<>();

    public TeamPresenter(TeamInteractor interactor) {
        super(interactor);
    }

    public int getCount() {
        return data.size();
    }

    public CoachData getItem(int position) {
        // The position must be within zero and getCount() minus one, or the list lookup throws.
        return data.get(position);
    }

    public abstract void requestCoaches();
}
