/*
 * Realm record of an analysis whose file URL, not its title, is the primary key.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Analysis : RealmObject() {

    var title: String = ""
    @PrimaryKey
    var fileUrl: String = ""
}
