/*
 * Builds the flat, ordered list of rows for a filter screen from the current Filter and the tab
 * list. map returns a MutableList<Any> in a fixed order: a day-part selector section, a cost
 * selector section, then one block per tab, with spacer rows between them. Selection flags are
 * read from the Filter when the list is built and stored as vals, so later changes to the Filter
 * are not reflected in an existing list.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.mapper

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.BranchTitlePlusItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.CostSelectorItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.FlowRecyclerItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.SelectorElementItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item.TimeSelectorItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.surgut.TitleItem

class FilterUIMapperImpl : FilterUIMapper {

    override fun map(filter: Filter, tabs: List<TabData>): MutableList<Any> =
        mutableListOf<Any>().apply {
            add(EmptySpaceItem())
            add(TitleItem("По времени"))
            add(EmptySpaceItem(16))
            // An option is selected when its DayPart is in filter.dayParts, so several can be
            // selected at once, and none when the set is empty.
            add(
                TimeSelectorItem(
                    listOf(
                        SelectorElementItem("Утро", R.drawable.morning, filter.dayParts.contains(DayPart.Morning)),
                        SelectorElementItem("День", R.drawable.day, filter.dayParts.contains(DayPart.Day)),
                        SelectorElementItem("Вечер", R.drawable.night, filter.dayParts.contains(DayPart.Evening))
                    )
                )
            )
            add(EmptySpaceItem())
            add(TitleItem("По стоимости"))
            add(EmptySpaceItem(16))
            // Each option compares filter.feeFree by equality, so at most one of the three is
            // marked selected.
            add(
                CostSelectorItem(
                    listOf(
                        SelectorElementItem("Платные", R.drawable.pay_ruble, filter.feeFree == FeeFree.Commercial),
                        SelectorElementItem("Бесплатные", R.drawable.free, filter.feeFree == FeeFree.Free),
                        SelectorElementItem("Все", R.drawable.all, filter.feeFree == FeeFree.All)
                    )
                )
            )
            add(EmptySpaceItem())
            // Each tab gets a block, in tab order, even when no branch matches it; such tabs still
            // get a title, a divider and a spacer.
            tabs.forEach { tab ->
                add(BranchTitlePlusItem(tab.name))
                // Tab and branch are matched by exact name equality, and find keeps only the first
                // match, so later branches with the same name are ignored.
                val branch = filter.branches.find { it.name == tab.name }
                // The lesson row is skipped when no branch matches or its lessons are empty;
                // toList gives the row its own list built from the lessons.
                if (branch != null && branch.lessons.isNotEmpty()) add(FlowRecyclerItem(branch.name, branch.lessons.toList()))
                add(FullDividerItem())
                add(EmptySpaceItem(8))
            }
            add(EmptySpaceItem())
        }
}
