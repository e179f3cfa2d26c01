package bramerex.ru.fitnesskit.modules.training_history.model.entity

import java.util.Date

/**
 * One lesson the client attended; the date comes as "yyyy-MM-dd", the times as "HH:mm".
 */
class Training(val name: String, val date: Date, val startTime: String, val endTime: String, val coach: String?)
