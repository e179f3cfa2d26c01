/*
 * Account payload made of five lists (deposits, memberships, packages, services and debts), each
 * defaulting to an empty list in the constructor.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

class AccountResponse(
        var deposits: List<Deposit> = emptyList(),
        var memberships: List<Membership> = emptyList(),
        var packages: List<Package> = emptyList(),
        var services: List<Service> = emptyList(),
        var debts: List<Debt> = emptyList()
)
