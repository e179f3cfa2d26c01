package bramerex.ru.fitnesskit.app.menu.view

import android.app.Activity
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter

/** The menu items that the tab bar does not show. */
class MoreListViewAdapter(activity: Activity?, presenter: SideMenuPresenter) :
    LeftMenuAdapter(activity!!, presenter, Settings.TAB_BAR_ITEMS_COUNT)
