package bramerex.ru.fitnesskit.modules.search_client.model.entity

/**
 * The typed name or phone, sent as the search request body.
 */
class Value(val value: String)
