/*
 * Immutable trainer value that can travel in a Parcel. It is written as seven strings and read
 * back in the same order.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity

import android.os.Parcel
import android.os.Parcelable

data class TrainerData(
        val crmId: String,
        val fullName: String,
        val name: String,
        val lastName: String,
        val position: String,
        val imageUrl: String,
        val descriptionText: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel, or the fields would swap
        // places on restore.
        listOf(crmId, fullName, name, lastName, position, imageUrl, descriptionText).forEach { parcel.writeString(it) }
    }

    companion object {
        /**
         * Placeholder trainer with every field empty.
         */
        val EMPTY = TrainerData("", "", "", "", "", "", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainerData> {
            // A null read becomes an empty string, so a restored trainer never holds null fields.
            override fun createFromParcel(parcel: Parcel) = TrainerData(parcel.readString() ?: "", parcel.readString() ?: "",
                    parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                    parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<TrainerData?> = arrayOfNulls(size)
        }
    }
}
