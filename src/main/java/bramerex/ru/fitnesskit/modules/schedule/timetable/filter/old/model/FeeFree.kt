/*
 * Lists the payment choices a filter can pick: all, free or commercial lessons.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model

enum class FeeFree { All, Free, Commercial }
