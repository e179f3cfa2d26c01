package bramerex.ru.fitnesskit.ui.components.items

open class TitleValueItem(val title: String, var value: String, val arrowVisible: Boolean = false)
