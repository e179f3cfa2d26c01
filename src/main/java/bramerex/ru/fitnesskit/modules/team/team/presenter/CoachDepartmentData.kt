/*
 * Parcelable form of one coach department, holding a name and a position.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter

import android.os.Parcel
import android.os.Parcelable

class CoachDepartmentData(val name: String, val position: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes name, then position; createFromParcel reads them back in that same order.
        parcel.writeString(name)
        parcel.writeString(position)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoachDepartmentData> {
            // A null string read back becomes empty, which keeps both fields non-null.
            override fun createFromParcel(parcel: Parcel) = CoachDepartmentData(parcel.readString() ?: "", parcel.readString() ?: "")
            override fun newArray(size: Int): Array<CoachDepartmentData?> = arrayOfNulls(size)
        }
    }
}
