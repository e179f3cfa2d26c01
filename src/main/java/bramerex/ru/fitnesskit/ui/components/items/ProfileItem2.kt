/*
 * Holder for a profile row: title, subtitle, an image string, and an arrow shown by default.
 */
package bramerex.ru.fitnesskit.ui.components.items

class ProfileItem2 constructor(
        var title: String,
        var subtitle: String,
        var image: String,
        var arrowVisible: Boolean = true
)
