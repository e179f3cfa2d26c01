package bramerex.ru.fitnesskit.modules.contacts.model.backend

/**
 * Club contacts come from the settings (the clubs stored in the database); no call is made.
 */
interface ContactsApiService
