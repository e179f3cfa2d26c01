/*
 * Turns a flat list of scheduled lessons into the row list for the screen. Lessons are grouped by
 * date, and for each date a personal section and then a group section are emitted, each made of a
 * header, a divider and one item per lesson. Only the types "Personal" and "Group" produce rows.
 * Rows are returned as Any, so whoever consumes the list has to dispatch on each row's runtime
 * class.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter
import java.util.Date

class ScheduledLessonsMapperImpl : ScheduledLessonsMapper {

    companion object {
        /**
         * Type strings are matched by exact, case-sensitive equality; a lesson whose type is
         * neither constant produces no row, though its date still enters allDates and simply
         * yields nothing.
         */
        const val PERSONAL_LESSON = "Personal"
        const val GROUP_LESSON = "Group"
    }

    /**
     * Example: input [Personal on d1, Group on d2, Personal on d1] gives Header(personal d1),
     * Divider, PersonalItem, PersonalItem, Header(group d2), Divider, GroupItem, Divider.
     */
    override fun map(from: List<ScheduledLessonData>): List<Any> {
        val list = mutableListOf<Any>()
        // These sets only answer whether a date has any lesson of each kind; grouping relies on
        // Date.equals, so two lessons share a section only when their dates match to the
        // millisecond.
        val personalLessonsDates = mutableSetOf<Date>()
        val groupLessonsDates = mutableSetOf<Date>()
        from.filter { it.type == PERSONAL_LESSON }.forEach { personalLessonsDates.add(it.date) }
        from.filter { it.type == GROUP_LESSON }.forEach { groupLessonsDates.add(it.date) }
        // Distinct(), чтобы удалить повторяющиеся даты
        val allDates = from.map { it.date }.distinct()

        // distinct() keeps first-occurrence order, so sections follow the order in which dates
        // first appear in the input, not a sorted order; for the same date the personal section
        // always comes before the group section.
        allDates.forEach { date ->
            if (personalLessonsDates.contains(date)) {
                // Header reads "Personal lessons" followed by the formatted date.
                list.add(HeaderItem("Персональные занятия ${MonthNameAndDateFormatter.format(date)}"))
                list.add(FullDividerItem())
                // Filtering a set for one value yields at most one element, so this outer forEach
                // runs once and rows are not duplicated.
                personalLessonsDates
                        .filter { it == date }
                        .forEach { _ ->
                            from.filter { it.type == PERSONAL_LESSON }
                                    .filter { it.date == date }
                                    .forEach {
                                        // An empty place is replaced by a label saying no place is
                                        // assigned; a blank but non-empty string is kept as it is.
                                        val place = if (it.place.isEmpty()) {
                                            "Место не назначено"
                                        } else {
                                            it.place
                                        }
                                        // Approved lessons get a plain "Cancel" label, others a
                                        // "Cancel (awaiting confirmation)" label; isApproved is
                                        // also passed on so the click handler can choose which
                                        // cancel request to send.
                                        val buttonName = if (it.isApproved) {
                                            "Отменить"
                                        } else {
                                            "Отменить (ожидает подтверждения)"
                                        }
                                        // Personal items get no trailing divider, unlike the group
                                        // items below.
                                        list.add(
                                                PersonalLessonItem(
                                                        userImage = it.coach.image,
                                                        userName = it.coach.name,
                                                        userLastName = it.coach.lastName,
                                                        lessonName = it.name,
                                                        startTime = it.startTime,
                                                        endTime = it.endTime,
                                                        dateFormatted = MonthNameAndDateFormatter.format(it.date),
                                                        place = place,
                                                        phone = it.coach.phone,
                                                        cancelButtonName = buttonName,
                                                        appointmentId = it.appointmentId,
                                                        isApproved = it.isApproved,
                                                        type = it.type,
                                                        crmId = it.coach.crmId
                                                )
                                        )
                                    }
                        }
            }

            if (groupLessonsDates.contains(date)) {
                // Group header mirrors the personal one, reading "Group lessons" followed by the
                // formatted date.
                list.add(HeaderItem("Групповые занятия ${MonthNameAndDateFormatter.format(date)}"))
                list.add(FullDividerItem())
                groupLessonsDates
                        .filter { it == date }
                        .forEach { _ ->
                            from.filter { it.type == GROUP_LESSON }
                                    .filter { it.date == date }
                                    .forEach {
                                        val place = if (it.place.isEmpty()) {
                                            "Место не назначено"
                                        } else {
                                            it.place
                                        }
                                        val buttonName = if (it.isApproved) {
                                            "Отменить"
                                        } else {
                                            "Отменить (ожидает подтверждения)"
                                        }

                                        // Besides the fields the personal item has, the group item
                                        // also carries the raw date, color, description, coach
                                        // position and availability, which the presenter copies
                                        // into TimeTableLessonData when the item is clicked.
                                        list.add(
                                                GroupLessonItem(
                                                        userImage = it.coach.image,
                                                        userName = it.coach.name,
                                                        userLastName = it.coach.lastName,
                                                        lessonName = it.name,
                                                        startTime = it.startTime,
                                                        endTime = it.endTime,
                                                        dateFormatted = MonthNameAndDateFormatter.format(it.date),
                                                        date = it.date,
                                                        place = place,
                                                        phone = it.coach.phone,
                                                        buttonText = buttonName,
                                                        appointmentId = it.appointmentId,
                                                        isApproved = it.isApproved,
                                                        type = it.type,
                                                        userCrmId = it.coach.crmId,
                                                        color = it.color,
                                                        description = it.description,
                                                        position = it.coach.position,
                                                        availability = it.availability
                                                )
                                        )
                                        // A divider follows every group item, including the last
                                        // one of a date, so a group section always ends with a
                                        // divider.
                                        list.add(FullDividerItem())

                                    }
                        }

            }


        }

        // An empty input gives an empty list.
        return list
    }
}
