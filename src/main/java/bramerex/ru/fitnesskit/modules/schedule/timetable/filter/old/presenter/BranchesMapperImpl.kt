/*
 * Builds the flat row list for the branch checklist. It starts with a full divider and an "Все"
 * row. Each branch row follows, with an inset divider before it, and a full divider closes the
 * list. For example, branches 1 and 2 with selected ids [2] give: Full, Все(unchecked), Inset,
 * 1(unchecked), Inset, 2(checked), Full.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.StartMarginDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

class BranchesMapperImpl : BranchesMapper {
    // region BranchesMapper
    override fun map(from: List<TabData>, selectedBranchesIds: List<Int>): List<Any> {
        val items = from.map { b -> TitleCheckboxItem(b.name, selectedBranchesIds.contains(b.id)) }

        return mutableListOf<Any>().apply {
            add(FullDividerItem())
            // The "all" row is checked only when no branch id is selected.
            add(TitleCheckboxItem("Все", selectedBranchesIds.isEmpty()))
            items.forEach {
                add(StartMarginDividerItem())
                add(it)
            }
            add(FullDividerItem())
        }
    }
    // endregion BranchesMapper
}
