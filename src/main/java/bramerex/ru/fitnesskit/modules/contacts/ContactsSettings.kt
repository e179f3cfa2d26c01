/*
 * Holds mutable contacts-screen settings: a resource-loaded title and a flag that hides the name
 * and address on the card image.
 */
package bramerex.ru.fitnesskit.modules.contacts

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp

class ContactsSettings{
    companion object {
        var TITLE: String = FitnessKitApp.getAppContext().getString(R.string.contact_settings_title)
        var SHOULD_HIDE_TEXT_ON_IMAGE = false
    }
}
