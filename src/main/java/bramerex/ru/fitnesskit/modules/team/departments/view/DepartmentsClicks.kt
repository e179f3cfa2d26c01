/*
 * Row click handler: a tapped row opens the department named by that row's title.
 */
package bramerex.ru.fitnesskit.modules.team.departments.view

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem
import com.github.nitrico.lastadapter.Holder

internal fun DepartmentsFragment.scheduleClick(holder: Holder<*>, item: TitleValueItem) = presenter.departmentClicked(item.title)
