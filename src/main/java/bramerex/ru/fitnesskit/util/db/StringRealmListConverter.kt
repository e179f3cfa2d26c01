package bramerex.ru.fitnesskit.util.db

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.realm.RealmList
import java.lang.reflect.Type

/** Reads a JSON array of strings into a RealmList of RealmString. */
class StringRealmListConverter : JsonDeserializer<RealmList<RealmString>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmList<RealmString> {
        val list = RealmList<RealmString>()
        // Item order is kept. A non-array, or a null or object item, throws.
        json.asJsonArray.forEach { list.add(RealmString(it.asString)) }
        return list
    }
}
