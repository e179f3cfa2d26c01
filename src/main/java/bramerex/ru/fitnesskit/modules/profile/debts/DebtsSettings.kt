/*
 * Holds mutable text and background colours, as ARGB ints, for debts.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

class DebtsSettings {
    companion object {
        var DEBT_TEXT_COLOR = 0xFFFFFFFF.toInt()
        var DEBT_BACKGROUND_COLOR = 0xFFFFB300.toInt()
    }
}
