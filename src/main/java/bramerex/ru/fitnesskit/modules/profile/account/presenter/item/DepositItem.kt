/*
 * Account deposit row; an id and a bonus flag come with its display strings.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

class DepositItem(val name: String, val title: String, val amount: String, val id: String, val bonus: Boolean)
