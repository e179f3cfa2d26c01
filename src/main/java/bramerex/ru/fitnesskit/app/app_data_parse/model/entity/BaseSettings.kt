/*
 * Carries the base_settings section. It holds the backend address, colour strings for the bars and
 * text, numbers for the menu and tab layout, boolean switches, and the nested design and login
 * flow values. Gson fills it from JSON, and every property is nullable, so a missing key gives
 * null rather than a default.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so equals compares identity. The keys colorPrimary and
 * colorPrimaryDark are camelCase while the other keys here are snake_case. Renaming a property
 * does not change parsing, because the annotation fixes the key.
 */
class BaseSettings(
    @SerializedName("backend_url")
    val backendUrl: String?,
    @SerializedName("navigation_bar_text_color")
    val navigationBarTextColor: String?,
    @SerializedName("navigation_bar_color")
    val navigationBarColor: String?,
    @SerializedName("status_bar_color")
    val statusBarColor: String?,
    @SerializedName("colorPrimary")
    val colorPrimary: String?,
    @SerializedName("colorPrimaryDark")
    val colorPrimaryDark: String?,
    @SerializedName("primary_text_color")
    val primaryTextColor: String?,
    @SerializedName("menu_type")
    val menuType: Int?,
    @SerializedName("tab_bar_items_count")
    val tabBarItemsCount: Int?,
    @SerializedName("more_tab_number")
    val moreTabNumber: Int?,
    @SerializedName("profile_available")
    val profileAvailable: Boolean?,
    @SerializedName("firebase_push_notifications_topic")
    val firebasePushNotificationsTopic: String?,
    @SerializedName("default_selected_club_id")
    val defaultSelectedClubId: Int?,
    @SerializedName("database_migrations_needed")
    val databaseMigrationsNeeded: Boolean?,
    @SerializedName("is_notifications_view_visible")
    val isNotificationsViewVisible: Boolean?,
    @SerializedName("should_select_club")
    val shouldSelectClub: Boolean?,
    @SerializedName("common_error_message")
    val commonErrorMessage: String?,
    @SerializedName("big_font")
    val bigFont: Boolean?,
    @SerializedName("design")
    val design: TypeDesign?,
    @SerializedName("login_flow")
    val loginFlow: LoginFlow?)
