/*
 * Holds everything the account screen shows: the user's data plus lists of deposits, memberships,
 * packages, services and debts, and a single total debt figure. Only userData must be passed in;
 * every list defaults to empty and the total defaults to zero.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Debt
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Package
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

/**
 * All fields are mutable, so they can be reassigned after construction. The mapper adds a debt row
 * only when commonDebt is above zero.
 */
class AccountData(

    //user data
    var userData: UserData,

    //personal accounts
    var deposits: List<Deposit> = emptyList(),

    //memberships
    var memberships: List<Membership> = emptyList(),

    //services and packages
    var packages: List<Package> = emptyList(),
    var services: List<Service> = emptyList(),

    //debts
    var debts: List<Debt> = emptyList(),
    var commonDebt: Float = 0f
)
