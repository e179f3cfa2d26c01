package bramerex.ru.fitnesskit.ui.components.items

class HeaderItem(val title: String)
