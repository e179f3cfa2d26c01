/*
 * Holds news feed settings read by Gson: a share text, the post icon size, an avatar switch, a
 * flag choosing Facebook over VK, and two tokens.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Icon width and height are separate nullable Ints, so either one may be present without the
 * other.
 */
data class VkNews(
    @SerializedName("share_text")
    val shareText: String?,
    @SerializedName("disable_post_avatar")
    val disablePostAvatar: Boolean?,
    @SerializedName("post_icon_width")
    val postIconWidth: Int?,
    @SerializedName("post_icon_height")
    val postIconHeight: Int?,
    @SerializedName("use_facebook_instead_of_vk")
    val useFacebookInsteadOfVk: Boolean?,
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("user_access_token")
    val userAccessToken: String?
)
