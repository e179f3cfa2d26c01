package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/** Once the bill card is laid out, re-runs the list's item decorations and stops listening. */
class BillsItemDecorationListener(private val recyclerView: RecyclerView, private val view: View) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first, because onGlobalLayout otherwise fires again on every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        recyclerView.invalidateItemDecorations()
    }
}
