/*
 * Builds the screen's items with a spacer first, then, for each coach, a trainer item followed by
 * a spacer.
 */
package bramerex.ru.fitnesskit.modules.select_employee.presenter

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.surgut.TrainerViewItem

private const val EMPTY_SPACE_SIZES = 16

class SelectEmployeeUIMapperImpl : SelectEmployeeUIMapper {

    /**
     * Two coaches give five items: spacer, trainer, spacer, trainer, spacer. An empty list gives
     * one spacer.
     */
    override fun map(from: List<CoachData>): List<Any> =
        mutableListOf<Any>().apply {
            add(EmptySpaceItem(EMPTY_SPACE_SIZES))

            from.forEach { coachData ->
                add(
                    TrainerViewItem(
                        image = coachData.image,
                        title = coachData.name,
                        subtitle = coachData.position,
                        employee = coachData
                    )
                )
                add(EmptySpaceItem(EMPTY_SPACE_SIZES))
            }
        }

}
