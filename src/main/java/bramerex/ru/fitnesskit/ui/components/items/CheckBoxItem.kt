/*
 * Holds a checkbox row's label and its mutable selected state, false by default.
 */
package bramerex.ru.fitnesskit.ui.components.items

class CheckBoxItem constructor(
        private val text: String,
        var isSelected: Boolean = false
) {
    fun getText() = text
}
