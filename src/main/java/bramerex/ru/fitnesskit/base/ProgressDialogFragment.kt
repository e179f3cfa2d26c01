/*
 * Dialog whose only content is a ProgressBar styled by R.style.ProgressIndicator. show and dismiss
 * check isAdded, so a repeated or out-of-order call does nothing.
 */
package bramerex.ru.fitnesskit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import bramerex.ru.fitnesskit.R

class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context, null, 0, R.style.ProgressIndicator)

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipped when the dialog is already added, because the FragmentManager rejects adding the
        // same fragment twice.
        if (!isAdded) super.show(manager, tag)
    }

    override fun dismiss() {
        // The state-loss variant means dismissing after the activity has saved its state does not
        // throw.
        if (isAdded) super.dismissAllowingStateLoss()
    }
}
