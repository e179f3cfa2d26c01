/*
 * Carries one coach's details through Android Parcels so they can be handed to another screen. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them. Departments
 * are written as a count followed by each entry, and read back the same way.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter

import android.os.Parcel
import android.os.Parcelable

class CoachData(
    val coachId: String,
    val name: String,
    val position: String,
    val phone: String,
    val email: String,
    val description: String?,
    val image: String,
    val workHours: String,
    val departments: List<CoachDepartmentData>
) : Parcelable {

    /**
     * Builds a coach with empty strings and no departments.
     */
    constructor() : this("", "", "", "", "", "",
                         "", "", emptyList())

    /**
     * Every string except description is asserted non-null with !!, so a parcel holding null there
     * throws on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        // departments are stored as a count followed by the bare entries
        ArrayList<CoachDepartmentData>().apply {
            // Reads the count written by writeToParcel, e.g. 2 means two department entries
            // follow.
            repeat(parcel.readInt()) {
                add(CoachDepartmentData.CREATOR.createFromParcel(parcel) as CoachDepartmentData)
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coachId)
        parcel.writeString(name)
        parcel.writeString(position)
        parcel.writeString(phone)
        parcel.writeString(email)
        // Description is nullable, so it may be written as null.
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(workHours)
        // The count must come before the entries, or the reader cannot tell how many entries to
        // read.
        parcel.writeInt(departments.size)
        departments.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoachData> {
            override fun createFromParcel(parcel: Parcel): CoachData {
                return CoachData(parcel)
            }

            override fun newArray(size: Int): Array<CoachData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
