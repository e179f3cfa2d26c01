package bramerex.ru.fitnesskit.modules.search_string.model.flow_storage

/**
 * Shared between the lesson filter and the string search: values to choose from, and the chosen
 * value, which the filter reads and clears.
 */
class SearchStringFlowStorage private constructor() {

    var values: List<String> = emptyList()
    var value: String? = null

    companion object {
        /**
         * JvmField lets Java read instance as a plain static field; getInstance returns the same
         * object.
         */
        @JvmField
        val instance = SearchStringFlowStorage()

        fun getInstance(): SearchStringFlowStorage = instance
    }
}
