package bramerex.ru.fitnesskit.ui.components.items

class TitleCheckboxItem(val title: String, var isChecked: Boolean)
