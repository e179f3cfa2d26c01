/*
 * Opens the lesson search screen from the timetable filter, passing the lesson names through a
 * shared storage object.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment

class TimeTableFilterRouterImpl(val fragment: BaseView) : TimeTableFilterRouter {

    override fun openLessonSearch(lessons: List<String>, name: String) {
        // The names go into the storage instead of into newInstance, which receives only the
        // title.
        SearchStringFlowStorage.getInstance().values = lessons
        fragment.getFragmentNavigator().changeFragment(SearchStringFragment.Companion.newInstance(name) as Fragment)
    }

}
