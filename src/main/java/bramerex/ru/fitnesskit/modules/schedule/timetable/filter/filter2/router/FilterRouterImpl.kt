/*
 * Navigation for the filter screen: openBranchLessons asks the given view's fragmentNavigator to
 * change to a SearchFragment created for the branch string.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.search.view.SearchFragment

class FilterRouterImpl(val fragment: BaseView) : FilterRouter {

    override fun openBranchLessons(branch: String) {
        fragment.fragmentNavigator.changeFragment(SearchFragment.newInstance(branch))
    }
}
