package bramerex.ru.fitnesskit.ui.components.items

/** A button with its text and top and bottom margins, dp. */
open class DefaultButtonItem(val text: String, val marginTop: Float, val marginBottom: Float)
