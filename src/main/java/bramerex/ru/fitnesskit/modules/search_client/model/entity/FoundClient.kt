/*
 * A search hit with a required id; name, last name and phone may be missing.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.entity

class FoundClient(val id: String, val name: String?, val lastName: String?, val phone: String?)
