/*
 * Shows the screen where the user picks how many days to freeze a membership. newInstance stores
 * the membership id, balance and minimum in the fragment arguments. initViewsKotlin uses them to
 * bound the number picker and fill the description. The submit button asks the presenter to
 * freeze, and the presenter reads the id and picker value back through this view.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.freeze2.Freeze2Assembler
import bramerex.ru.fitnesskit.modules.profile.freeze2.presenter.Freeze2Presenter
import bramerex.ru.fitnesskit.ui.ChangeFontTextView
import bramerex.ru.fitnesskit.ui.DefaultButton

class Freeze2Fragment : BaseFragment<Freeze2Presenter>(), Freeze2View {

    companion object {
        private const val ID_ARG = "ID_ARG"
        private const val BALANCE_ARG = "BALANCE_ARG"
        private const val MIN_ARG = "MIN_ARG"

        fun newInstance(id: String, balance: Int, min: Int): Freeze2Fragment {
            val args = Bundle()
            args.putString(ID_ARG, id)
            args.putInt(BALANCE_ARG, balance)
            args.putInt(MIN_ARG, min)
            val fragment = Freeze2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
        // The assembler sets presenter only when the fragment has a context.
        Freeze2Assembler().assemble(this)
    }

    override fun getLayoutResource(): Int = R.layout.freeze2_fragment

    override fun requestData() {

    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        setToolbarTitle(getString(R.string.profile_freeze2_title))

        view.findViewById<DefaultButton>(R.id.submitButton).setOnClickListener { presenter.freezePressed() }

        val numberPicker = view.findViewById<NumberPicker>(R.id.numberPicker)

        changeDividerColor(numberPicker, 0)


        // Missing arguments fall back to 0, so without them the picker range is 0 to 0.
        val balance: Int = arguments?.get(BALANCE_ARG) as Int? ?: 0

        var min: Int = arguments?.get(MIN_ARG) as Int? ?: 0
        // The minimum is capped at the balance so minValue never exceeds maxValue: a balance of 5
        // and a min of 7 give a range of 5 to 5.
        if (min > balance) min = balance

        numberPicker.minValue = min
        numberPicker.maxValue = balance

        val description = view.findViewById<ChangeFontTextView>(R.id.description)
        // The text shows the balance and the capped minimum, not the minimum that was passed in.
        description.text = getString(R.string.profile_freeze2_description_text_with_arguments, balance, min)


    }

    // Replaces the picker's private selection divider drawable via reflection
    private fun changeDividerColor(picker: NumberPicker, color: Int) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            // Only the first field with this name is replaced; if no field has it, nothing
            // changes.
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    pf.set(picker, ColorDrawable(color))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    override fun getFreezeCount(): Int {
        // requireView throws when the fragment has no view, so this must run while the view
        // exists.
        val numberPicker = requireView().findViewById<NumberPicker>(R.id.numberPicker)
        return numberPicker.value
    }

    override fun getMembershipId(): String {
        return arguments?.getString(ID_ARG) ?: ""
    }
}
