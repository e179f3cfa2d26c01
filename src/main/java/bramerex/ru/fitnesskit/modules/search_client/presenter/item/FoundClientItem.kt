/*
 * Holds one client found by a search: its id, full name and phone number.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter.item

class FoundClientItem(val id: String, val fullName: String, val phone: String)
