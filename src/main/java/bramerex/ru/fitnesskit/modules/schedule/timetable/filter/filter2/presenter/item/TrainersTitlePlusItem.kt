/*
 * A distinct TitlePlusItem subtype that carries only the text given to its constructor.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.surgut.TitlePlusItem

class TrainersTitlePlusItem(text: String) : TitlePlusItem(text)
