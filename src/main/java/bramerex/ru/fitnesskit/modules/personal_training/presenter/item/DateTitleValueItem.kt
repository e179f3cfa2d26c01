/*
 * Date row; subclassing TitleValueItem only gives it a type of its own.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DateTitleValueItem(title: String, value: String) : TitleValueItem(title, value)
