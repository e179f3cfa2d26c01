/*
 * Chat button row, built as a DefaultButtonItem with the arguments 16f and 0f.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem

class ChatButtonItem(text: String) : DefaultButtonItem(text, 16f, 0f)
