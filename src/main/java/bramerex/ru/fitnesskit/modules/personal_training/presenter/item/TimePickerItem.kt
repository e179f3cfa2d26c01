/*
 * Time picker row holding busy intervals; the list starts empty and can be replaced later.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime

class TimePickerItem(var busyTimes: List<BusyTime> = listOf())
