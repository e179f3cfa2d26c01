/*
 * Freeze action row: a TitleValueItem with an empty value and its third flag set.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class FreezeButtonItem(title: String) : TitleValueItem(title, "", true)
