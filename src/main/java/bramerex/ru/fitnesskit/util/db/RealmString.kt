package bramerex.ru.fitnesskit.util.db

import io.realm.RealmObject

/**
 * The default value gives the no-argument constructor that Realm needs to create instances.
 */
open class RealmString(var value: String = "") : RealmObject()
