/*
 * Ties each status to a display title, a background drawable and a text color resource.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import bramerex.ru.fitnesskit.R

enum class Status(var title: String,
                  var background: Int,
                  var textColor: Int) {
    Active("АКТИВНО", R.drawable.active, R.color.active_text),
    Locked("ЗАБЛОКИРОВАН", R.drawable.not_active, R.color.not_active_text),
    NotActive("НЕАКТИВНО", R.drawable.not_active, R.color.not_active_text),
    Closed("ЗАКРЫТО", R.drawable.not_active, R.color.not_active_text),
    Frozen("ЗАМОРОЖЕНО", R.drawable.frozen, R.color.frozen_text);

    companion object {
        /**
         * valueOf matches the constant name exactly and case-sensitively, so "Frozen" gives Frozen
         * while "frozen", "FROZEN" or any unknown name falls back to Locked.
         */
        fun convert(string: String): Status {
            return try {
                valueOf(string)
            } catch (e: IllegalArgumentException) {
                Locked
            }
        }
    }
}
