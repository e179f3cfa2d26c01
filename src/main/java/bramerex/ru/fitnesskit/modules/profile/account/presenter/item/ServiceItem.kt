/*
 * Service row holding a name, a count, a status and a finish date as a string.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status

class ServiceItem(val name: String, val count: Int, val status: Status, val finishDate: String)
