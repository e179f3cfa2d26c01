package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

import androidx.annotation.ColorRes

/** Margins are in dp. */
class SolidDividerItem(val marginTop: Int, val marginBottom: Int, @ColorRes val backgroundColor: Int)
