/*
 * Holds one timetable lesson's display and booking fields and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or reordered must change in both places together. The nullable trainer is preceded by a 1/0
 * presence flag.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimeTableLessonData(
        var name: String,
        var startTime: String,
        var endTime: String,
        var place: String,
        var description: String,
        var dateFormatted: String,
        var date: Date,
        var trainer: TrainerData?,
        var color: String,
        var pay: Boolean,
        var availability: Int,
        var serviceId: String,
        var appointmentId: String,
        var appointment: Boolean = false,
        var tabId: Int
) : Parcelable {

    /**
     * Empty lesson: empty strings, the current Date, no trainer, unlimited availability (-1), no
     * appointment and tabId 1.
     */
    constructor() : this("", "", "", "", "", "", Date(), null, "", false, AVAILABILITY_UNLIMITED, "", "", false, 1)

    companion object {
        // Stands for no seat limit; this file uses it only as the default in the no-argument
        // constructor.
        private const val AVAILABILITY_UNLIMITED = -1

        @JvmField
        val CREATOR: Parcelable.Creator<TimeTableLessonData> = object : Parcelable.Creator<TimeTableLessonData> {

            override fun createFromParcel(parcel: Parcel): TimeTableLessonData {
                return TimeTableLessonData(
                        name = parcel.readString(),
                        startTime = parcel.readString(),
                        endTime = parcel.readString(),
                        place = parcel.readString(),
                        description = parcel.readString(),
                        dateFormatted = parcel.readString(),
                        date = parcel.readSerializable() as Date,
                        trainer = if (parcel.readInt() != 0) TrainerData.CREATOR.createFromParcel(parcel) else null,
                        color = parcel.readString(),
                        pay = parcel.readInt() != 0,
                        availability = parcel.readInt(),
                        serviceId = parcel.readString(),
                        appointmentId = parcel.readString(),
                        appointment = parcel.readInt() != 0,
                        tabId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TimeTableLessonData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(place)
        parcel.writeString(description)
        parcel.writeString(dateFormatted)
        // The Date is written as a Serializable and read back with readSerializable plus a cast.
        parcel.writeSerializable(date)
        // Writes 1 and then the trainer's fields, or only 0 when the trainer is null, to match the
        // flag check in createFromParcel.
        trainer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(color)
        parcel.writeInt(if (pay) 1 else 0)
        parcel.writeInt(availability)
        parcel.writeString(serviceId)
        parcel.writeString(appointmentId)
        parcel.writeInt(if (appointment) 1 else 0)
        parcel.writeInt(tabId)
    }

}
