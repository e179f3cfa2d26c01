package bramerex.ru.fitnesskit.modules.profile.deposit.model.entity

import java.util.Date

/** A negative cost is a debit. */
class Transaction(var name: String = "", var date: Date = Date(), var cost: Float = 0f)
