package bramerex.ru.fitnesskit.ui.components.items

class StartMarginDividerItem
