/*
 * Row model for one matching value of the string search, carrying that value as its text.
 */
package bramerex.ru.fitnesskit.modules.search_string.presenter.item

class FoundItem(val title: String)
