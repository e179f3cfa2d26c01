/*
 * Hosts club selection: a content frame, a titled toolbar, and the selection fragment added only
 * on first creation.
 */
package bramerex.ru.fitnesskit.modules.selectclub

import android.os.Bundle

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.ToolbarActivity
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment

class SelectClubActivity : ToolbarActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.full_content_frame)
    initToolbar()
    setToolbarTitle(getString(R.string.select_club_title_choose_club))
    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // stack a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.content_frame, SelectClubFragment())
          .commit()
    }
  }
}
