/*
 * Row pairing a freeze label with its remaining-days text.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item

class FreezeRemainItem(val title: String, val value: String)
