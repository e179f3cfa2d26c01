/*
 * Plain Fragment that adds nothing, so it shows no view.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view

import androidx.fragment.app.Fragment

class NotificationsFragment : Fragment()
