/*
 * Branch header row: a TitlePlusItem subtype adding nothing beyond its text.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.surgut.TitlePlusItem

class BranchTitlePlusItem(text: String) : TitlePlusItem(text)
