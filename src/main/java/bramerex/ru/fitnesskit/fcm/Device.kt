/*
 * Device id and push token, serialized by Gson as device_id and fcm_token.
 */
package bramerex.ru.fitnesskit.fcm

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("fcm_token") val fcmToken: String
)
