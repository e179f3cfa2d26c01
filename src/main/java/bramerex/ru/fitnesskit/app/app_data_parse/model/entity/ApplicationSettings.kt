/*
 * Holds the parsed application configuration, with one property per top-level section of the JSON.
 * Gson matches each key given in @SerializedName to a nested section object or a list, and those
 * nested types read their own keys in the same way. Every property is nullable, so a section
 * missing from the JSON stays null and callers must check it before use.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances are equal when every section compares equal by that section's own
 * equals. Copy can replace one section and keep the rest.
 */
data class ApplicationSettings(
        @SerializedName("base_settings")
        val baseSettings: BaseSettings?,
        @SerializedName("client_oriented_settings")
        val clientOrientedSettings: ClientOrientedSettings?,
        @SerializedName("more")
        val more: More?,
        @SerializedName("analysis")
        val analysis: Analysis?,
        @SerializedName("analytics")
        val analytics: Analytics?,
        @SerializedName("chat")
        val chat: Chat?,
        @SerializedName("clubs")
        val clubs: List<ClubData>?,
        @SerializedName("contacts")
        val contacts: Contacts?,
        @SerializedName("form")
        val form: Form?,
        @SerializedName("goods")
        val goods: Goods?,
        @SerializedName("menu_items")
        val menuItems: List<MenuItemData>?,
        @SerializedName("message")
        val message: Message?,
        @SerializedName("notifications")
        val notifications: Notifications?,
        @SerializedName("vk_news")
        val vkNews: VkNews?,
        @SerializedName("payment")
        val payment: Payment?,
        @SerializedName("profile")
        val profile: Profile?,
        @SerializedName("promotions")
        val promotions: Promotions?,
        @SerializedName("schedule")
        val schedule: Schedule?,
        @SerializedName("team")
        val team: Team?,
        @SerializedName("personal_appointment")
        val personalAppointment: PersonalAppointment?)
