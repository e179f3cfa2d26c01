/*
 * Declares what a day page offers its presenter: the active Filter, showing lessons, and three
 * separate error states for no network, a schedule not compiled, and no lessons found.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter;

public interface TimeTableDayView extends BaseView {
    Filter getFilter();

    void showLessons(List<Object> lessons);

    void showNoNetworkError();

    void showScheduleNotCompiledError();

    void showLessonsNotFoundError();
}
