/*
 * Declares what the filter screen offers its presenter: the Filter it holds, its branch checkbox
 * items, showing or refreshing the branches, and clearing every filter.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter;
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem;

public interface TimeTableFilterView extends BaseView {
    Filter getFilter();

    List<TitleCheckboxItem> getBranchItems();

    void updateBranches();

    void showBranches(List<Object> data);

    void clearAllFilters();
}
