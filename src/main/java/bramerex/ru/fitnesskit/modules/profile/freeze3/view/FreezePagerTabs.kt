/*
 * Freeze pager helpers: the manage and history tab titles, in that order, and a builder for
 * FreezeManageFragment.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.view

import bramerex.ru.fitnesskit.R

internal val TAB_TITLES = arrayOf(R.string.profile_freeze3_tab_manage, R.string.profile_freeze3_tab_history)

internal fun FreezeManageFragmentInit(init: FreezeManageFragment.() -> Unit) = FreezeManageFragment().apply(init)
