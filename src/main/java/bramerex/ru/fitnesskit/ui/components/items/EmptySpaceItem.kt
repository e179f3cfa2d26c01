package bramerex.ru.fitnesskit.ui.components.items

/** Empty space of the given height, dp. */
class EmptySpaceItem(val height: Int = 16)
