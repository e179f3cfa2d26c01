/*
 * Saved view state that adds one selected day number on top of the parent View state. The public
 * constructor falls back to AbsSavedState.EMPTY_STATE when there is no parent state. The Parcel
 * path restores the parent part first, then the int.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import android.view.View

class State : View.BaseSavedState {
    val dayNumber: Int

    constructor(dayNumber: Int, superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE) {
        this.dayNumber = dayNumber
    }

    private constructor(parcel: Parcel) : super(parcel) {
        dayNumber = parcel.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent part is written before dayNumber, the same order in which the Parcel
        // constructor reads them back.
        super.writeToParcel(out, flags)
        out.writeInt(dayNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(parcel)
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}
