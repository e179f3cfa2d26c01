package bramerex.ru.fitnesskit.ui.flowlayoutmanager

enum class Alignment {
    LEFT, RIGHT
}
