/*
 * Horizontal, non-reversed linear layout manager for bill lists.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BillLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
