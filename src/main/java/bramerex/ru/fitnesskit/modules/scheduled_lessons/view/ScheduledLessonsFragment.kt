/*
 * Shows the user's scheduled lessons in a RecyclerView. The presenter supplies a mixed list of
 * dividers, headers, personal lessons and group lessons, which this view copies into the shared
 * list read by a LastAdapter. The adapter maps each item class to its layout and wires the
 * personal and group lesson rows back to presenter calls. The adapter is built at construction but
 * attached to the RecyclerView only in initViewsKotlin. This view also manages the toolbar history
 * icon and the empty-state label.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentPersonalLessonItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentScheduledGroupLessonBinding
import bramerex.ru.fitnesskit.modules.scheduled_lessons.ScheduledLessonsAssembler
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsPresenter
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem

class ScheduledLessonsFragment : BaseFragment<ScheduledLessonsPresenter>(), ScheduledLessonsView {

    /**
     * The adapter holds this same list object, so it must be changed in place (clear and addAll).
     * If the property were reassigned, the adapter would keep the old list while the bind lambdas
     * read the new one.
     */
    var list: MutableList<Any> = mutableListOf()
    private lateinit var adapter: LastAdapter

    /**
     * Runs at construction, before any view exists; the presenter is read only inside the lambdas,
     * when a row is bound or clicked.
     */
    init {
        adapter =
                LastAdapter(list, BR.item)
                    .map<FullDividerItem>(R.layout.component_full_divider, null)
                    .map<HeaderItem>(R.layout.component_header_item, null)
                    .map<PersonalLessonItem, ComponentPersonalLessonItemBinding>(R.layout.component_personal_lesson_item) {
                        onBind { holder ->

                            val item = list[holder.adapterPosition] as PersonalLessonItem

                            holder.binding.phone.setOnClickListener {
                                presenter.phoneClicked(item.phone)
                            }

                            holder.binding.chat.setOnClickListener {
                                presenter.chatClicked(item.userCrmId)
                            }

                            holder.binding.cancel.setOnClickListener {
                                // A new dialog is built on each tap. Only the positive button
                                // calls cancelClicked with the appointment id and approval flag;
                                // "no" just closes the dialog.
                                val alertCancel = context
                                val listener = DialogInterface.OnClickListener { _, i ->
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        presenter.cancelClicked(item.appointmentId, item.isApproved)
                                    }
                                }

                                val bt = AlertDialog.Builder(alertCancel).setMessage(getString(R.string.schedule_lesson_descr_alert_msg_are_you_sure_cancel_lesson))
                                    .setPositiveButton(getString(R.string.button_text_yes), listener)
                                    .setNegativeButton(getString(R.string.button_text_no), listener).create()
                                // The button colours are set in the show listener because the
                                // dialog's buttons are available from getButton only once it is
                                // shown.
                                bt.setOnShowListener {
                                    bt.getButton(AlertDialog.BUTTON_NEGATIVE)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.textDayBlack400NightWhite500))
                                    bt.getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.textDayBlack400NightWhite500))
                                }
                                bt.show()
                            }

                            // The phone and chat icons are tinted with the configured primary
                            // colour on every bind.
                            ImageViewCompat.setImageTintList(holder.binding.phone, ColorStateList.valueOf(Settings.COLOR_PRIMARY))
                            ImageViewCompat.setImageTintList(holder.binding.chat, ColorStateList.valueOf(Settings.COLOR_PRIMARY))
                        }
                    }
                    .map<GroupLessonItem, ComponentScheduledGroupLessonBinding>(R.layout.component_scheduled_group_lesson) {
                        // Tapping a group lesson row hands the whole item to the presenter.
                        onClick { presenter.groupLessonClicked(list[it.adapterPosition] as GroupLessonItem) }
                        onBind { holder ->

                            val item = list[holder.adapterPosition] as GroupLessonItem

                            // Only a non-empty colour string is parsed; for example, "#FF0000"
                            // paints the stripe red.
                            if (item.color.isNotEmpty()) {
                                // An unparsable color string falls back to the primary color
                                try {
                                    holder.binding.colorLessonImageView.setBackgroundColor(Color.parseColor(item.color))
                                } catch (e: Exception) {
                                    holder.binding.colorLessonImageView.setBackgroundColor(Settings.COLOR_PRIMARY)
                                }

                            }
                        }
                    }
    }

    override fun initPresenter() {
        ScheduledLessonsAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        // Attaches the adapter built in init to the layout's recyclerView; requireView succeeds
        // here because the view already exists.
        adapter.into(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        setToolbarTitle(getString(R.string.scheduled_lessons_title_services))
        showToolbarBackButton(true)

        // The history icon is added to the toolbar in code, and tapping it asks the presenter to
        // open the history.
        val search = ImageView(context)
        search.setImageResource(R.drawable.history)
        addViewToToolbar(search)

        search.setOnClickListener {
            presenter.historyClicked()
        }
    }

    override fun requestData() {
        presenter.requestLessons()
    }

    override fun getLayoutResource(): Int {
        return R.layout.scheduled_lessons_fragment
    }

    override fun showPersonalLessons(data: List<Any>) {
        // Replaces the contents in place so the adapter's reference stays valid, then redraws all
        // rows. An empty result shows the "no services" error label; otherwise the label is
        // removed.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()

        if (list.isEmpty()) { addErrorLabel(getString(R.string.scheduled_lessons_error_not_services))
        } else removeErrorLabel()
    }
}
