package bramerex.ru.fitnesskit.ui.components.items

class CenteredTitleItem(val title: String)
