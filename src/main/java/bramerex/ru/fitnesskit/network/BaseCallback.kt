package bramerex.ru.fitnesskit.network

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        Log.d(TAG, "${call.request().url()}: ${response.code()}")
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.d(TAG, "${call.request().url()}: $t")
    }

    companion object {
        const val TAG = "BaseCallback"
    }
}
