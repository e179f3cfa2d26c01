package bramerex.ru.fitnesskit.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import bramerex.ru.fitnesskit.util.DateFormatter

/** Picks a date and hands it to the target fragment as "DATE_ARG" (dd.MM.yyyy). */
class DatePickerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                Intent().putExtra("DATE_ARG", DateFormatter.format(calendar.time)))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }
}
