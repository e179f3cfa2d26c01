/*
 * Runs Realm schema migrations one version at a time, taking the database from oldVersion up to
 * the newest schema. migrate copies oldVersion into a local counter. Each block checks for one
 * exact value, changes the schema, then increments the counter, so an old file passes through
 * every later block in order. For example, oldVersion 5 runs the blocks for 5, 6, 7 and so on
 * through 13. coachTransform is the per-object step for the Coach change in the version 6 block.
 * equals and hashCode make all instances of this class compare equal.
 */
package bramerex.ru.fitnesskit.db

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmMigration
import bramerex.ru.fitnesskit.error.ErrorHandler
import java.util.Date

class DBMigration : RealmMigration {

    /**
     * Run on each Coach object once the V2 columns exist. It copies each listed field's value, as
     * text, into the matching V2 field and then sets the original field to an empty string.
     */
    private val coachTransform = { obj: DynamicRealmObject ->
        //Значения полей после миграции
        val fields = listOf("position", "imageUrl", "description", "shortName", "clubId", "clubName")
        fields.forEach { field ->
            val value = obj.get(field).toString()
            obj.set("${field}V2", value)
            obj.set(field, "")
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equal for any two instances of this exact class. Configurations built with separate
        // DBMigration instances therefore compare equal.
        return this === other || javaClass == other?.javaClass
    }

    /**
     * Kept consistent with equals: all instances share one hash code.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var version = oldVersion

        // Tested before any increment, so this depends only on oldVersion. Lesson objects are
        // cleared for files older than version 3. A failure is passed to ErrorHandler and the
        // migration goes on.
        if (version < 3) {
            try {
                realm.delete("Lesson")
            } catch (exception: Exception) {
                ErrorHandler().handle(exception.localizedMessage)
            }
        }

        if (version == 0L) {
            // The child list points back at Category itself, which works because get runs after
            // create has registered the class.
            realm.schema.create("Category")
                    .addField("category", String::class.java)
                    .addRealmListField("childCategories", realm.schema.get("Category"))
                    .addRealmListField("products", realm.schema.get("Product"))
            version++
        }

        // RealmString holds one string per object so that Coach can keep a list of strings.
        if (version == 1L) {
            val realmStringSchema = realm.schema.create("RealmString")
            realmStringSchema.addField("value", String::class.java)
            realm.schema.get("Coach")?.addRealmListField("departments", realmStringSchema)
            version++
        }

        // No schema change is made at version 2; the counter only moves on to 3.
        if (version == 2L) version++

        if (version == 3L) {
            // The type changes by dropping the column and adding a new one, so existing prices are
            // lost and the new Float column starts from its default.
            realm.schema.get("Product")?.removeField("price")?.addField("price", Float::class.java)
            version++
        }

        // Adds the role column. An existing value is written only when exactly one UserDto is
        // stored; with zero or several, the rows are left as they are.
        if (version == 4L) {
            val userSchema = realm.schema.get("UserDto")
            userSchema?.addField("role", String::class.java)
            val items = realm.where("UserDto").findAll()
            if (items.size == 1) {
                items[0]?.set("role", "")
            }
            version++
        }

        if (version == 5L) {
            // Every Coach is deleted before departments changes from a RealmString list to a
            // CoachDepartment list. No stored coach keeps an old-type list.
            realm.delete("Coach")
            val coachDepartmentSchema = realm.schema.create("CoachDepartment")
            coachDepartmentSchema.addField("name", String::class.java)
            coachDepartmentSchema.addField("position", String::class.java)
            val coachSchema = realm.schema.get("Coach")
            coachSchema?.removeField("departments")?.addRealmListField("departments", coachDepartmentSchema)
           version++
        }

        if (version == 6L) {
            realm.schema.get("Coach")?.addField("phone", String::class.java)
            // The V2 columns must exist before transform runs, because coachTransform writes to
            // them.
            listOf("position", "imageUrl", "description", "shortName", "clubId", "clubName").forEach { realm.schema.get("Coach")?.addField("${it}V2", String::class.java) }
            realm.schema.get("Coach")?.transform(coachTransform)
            version++
        }

        // These calls make the listed fields required. A `?.` chain skips the call when the class
        // is not in the schema.
        if (version == 7L) {
            realm.schema.get("Analysis")?.setRequired("title", true)
            realm.schema.get("Analysis")?.setRequired("fileUrl", true)
            realm.schema.get("Category")?.setRequired("category", true)
            realm.schema.get("ChatMessage")?.setRequired("text", true)
            realm.schema.get("ChatMessage")?.setRequired("date", true)
            realm.schema.get("ChatMessage")?.setRequired("room", true)
            realm.schema.get("CoachDepartment")?.setRequired("name", true)
            realm.schema.get("CoachDepartment")?.setRequired("position", true)
            realm.schema.get("Lesson")?.setRequired("name", true)
            realm.schema.get("Lesson")?.setRequired("startTime", true)
            realm.schema.get("Lesson")?.setRequired("endTime", true)
            realm.schema.get("Lesson")?.setRequired("teacher", true)
            realm.schema.get("Lesson")?.setRequired("place", true)
            realm.schema.get("Lesson")?.setRequired("descriptionText", true)
            realm.schema.get("Lesson")?.setRequired("color", true)
            realm.schema.get("Lesson")?.setRequired("serviceId", true)
            realm.schema.get("Lesson")?.setRequired("appointmentId", true)
            realm.schema.get("Lesson")?.setRequired("date", true)
            realm.schema.get("Product")?.setRequired("id", true)
            realm.schema.get("Product")?.setRequired("name", true)
            realm.schema.get("Product")?.setRequired("description", true)
            realm.schema.get("Product")?.setRequired("category", true)
            realm.schema.get("Product")?.setRequired("imageUrl", true)
            realm.schema.get("RealmString")?.setRequired("value", true)
            realm.schema.get("TeacherV2")?.setRequired("name", true)
            realm.schema.get("TeacherV2")?.setRequired("position", true)
            realm.schema.get("TeacherV2")?.setRequired("imageUrl", true)
            realm.schema.get("TeacherV2")?.setRequired("shortName", true)
            realm.schema.get("UserDto")?.setRequired("imageURL", true)
            realm.schema.get("UserDto")?.setRequired("name", true)
            realm.schema.get("UserDto")?.setRequired("lastName", true)
            realm.schema.get("UserDto")?.setRequired("email", true)
            realm.schema.get("UserDto")?.setRequired("birthDate", true)
            realm.schema.get("UserDto")?.setRequired("gender", true)
            realm.schema.get("UserDto")?.setRequired("role", true)
            version++
        }

        if (version == 8L) {
            val tabModelSchema = realm.schema.create("TabModel")
            // id is the primary key of TabModel. name must be non-null.
            tabModelSchema.addField("id", Int::class.java).addPrimaryKey("id")
            tabModelSchema.addField("name", String::class.java).setRequired("name", true)

            val trainerSchema = realm.schema.create("TimeTableTrainerModel")
            // crmId is the primary key of trainers. Like every other string field here, it is
            // required.
            trainerSchema.addField("crmId", String::class.java).addPrimaryKey("crmId").setRequired("crmId", true)
            trainerSchema.addField("name", String::class.java).setRequired("name", true)
            trainerSchema.addField("fullName", String::class.java).setRequired("fullName", true)
            trainerSchema.addField("lastName", String::class.java).setRequired("lastName", true)
            trainerSchema.addField("position", String::class.java).setRequired("position", true)
            trainerSchema.addField("imageUrl", String::class.java).setRequired("imageUrl", true)
            trainerSchema.addField("descriptionText", String::class.java).setRequired("descriptionText", true)

            val timeTableLessonSchema = realm.schema.create("TimeTableLessonModel")
            timeTableLessonSchema.addField("name", String::class.java).setRequired("name", true)
            timeTableLessonSchema.addField("startTime", String::class.java).setRequired("startTime", true)
            timeTableLessonSchema.addField("endTime", String::class.java).setRequired("endTime", true)
            timeTableLessonSchema.addField("place", String::class.java).setRequired("place", true)
            timeTableLessonSchema.addField("descriptionText", String::class.java).setRequired("descriptionText", true)
            timeTableLessonSchema.addField("date", String::class.java).setRequired("date", true)
            timeTableLessonSchema.addField("coachId", String::class.java).setRequired("coachId", true)
            timeTableLessonSchema.addField("color", String::class.java).setRequired("color", true)
            // pay, availability, appointment and tabId are primitive columns, so setRequired is
            // not called on them.
            timeTableLessonSchema.addField("pay", Boolean::class.java)
            timeTableLessonSchema.addField("availability", Int::class.java)
            timeTableLessonSchema.addField("serviceId", String::class.java).setRequired("serviceId", true)
            timeTableLessonSchema.addField("appointmentId", String::class.java).setRequired("appointmentId", true)
            timeTableLessonSchema.addField("appointment", Boolean::class.java)
            timeTableLessonSchema.addField("tabId", Int::class.java)
            version++
        }

        if (version == 9L) {
            // Same drop-and-add pattern as price: date changes from String to Date, and the old
            // string values are discarded.
            realm.schema.get("TimeTableLessonModel")?.removeField("date")?.addField("date", Date::class.java)?.setRequired("date", true)
            version++
        }

        if (version == 10L) {
            // All stored lessons are deleted before clubId is added, so no existing row is left
            // with the new column unset.
            realm.delete("TimeTableLessonModel")
            realm.schema.get("TimeTableLessonModel")?.addField("clubId", Int::class.java)
            version++
        }

        if (version == 11L) {
            realm.delete("TabModel")
            realm.schema.get("TabModel")?.addField("clubId", Int::class.java)
            version++
        }

        if (version == 12L) {
            realm.delete("Category")
            realm.delete("Product")
            realm.schema.get("Product")?.addField("needVerification", Boolean::class.java)
            version++
        }

        // Last step: the counter is not incremented, and nothing after this block reads it. Stored
        // categories and products are cleared before the employees string list is added.
        if (version == 13L) {
            realm.delete("Category")
            realm.delete("Product")
            realm.schema.get("Product")?.addRealmListField("employees", String::class.java)
        }

    }

}
