package bramerex.ru.fitnesskit.modules.search_client.model.flow_storage

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Hands the client picked in the search over to the chat rooms, which read and clear clientId.
 */
@Parcelize
class SearchClientFlowStorage(var clientId: String? = null) : Parcelable {

    companion object {
        /**
         * One shared instance, so the search and the chat rooms see the same clientId.
         */
        private val instance = SearchClientFlowStorage()

        fun getInstance(): SearchClientFlowStorage = instance
    }
}
