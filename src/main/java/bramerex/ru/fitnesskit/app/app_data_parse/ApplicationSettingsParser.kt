/*
 * Loads a JSON app configuration into an ApplicationSettings object with Gson, once, while the
 * parser is being constructed; the JSON is either the bundled asset or a copy saved earlier in
 * shared preferences. initAppData then copies each section of that object into static settings
 * holders across the app, and each holder keeps its current value wherever the config leaves a
 * field out. It also builds the side menu and the club list, hands the clubs to the application
 * and asks the presenter to check the stored config version. The presenter gets this parser as its
 * ApplicationSettingsChange callback, whose two methods persist a new config JSON and a new
 * version string in shared preferences. A saved config only takes effect at a later construction,
 * because nothing in this class parses settingsApp again.
 */
package bramerex.ru.fitnesskit.app.app_data_parse

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonObject
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.AnalyticsSettings
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.ApplicationSettings
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.MenuItemData
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.WeeksPickerButtonType
import bramerex.ru.fitnesskit.app.app_data_parse.presenter.ApplicationSettingsPresenter
import bramerex.ru.fitnesskit.app.app_data_parse.presenter.ApplicationSettingsPresenterImpl
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.MoreSettings
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.modules.analysis.AnalysisSettings
import bramerex.ru.fitnesskit.modules.chat.ChatSettings
import bramerex.ru.fitnesskit.modules.contacts.ContactsSettings
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.messages.MessageSettings
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsSettings
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginSettings
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree
import bramerex.ru.fitnesskit.modules.team.personal_appointment.PersonalAppointmentSettings
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings

/**
 * Implements ApplicationSettingsChange so the presenter can write new settings and a version back
 * through this object. The app reference supplies the assets, resources and shared preferences
 * used throughout.
 */
class ApplicationSettingsParser(private val app: FitnessKitApp) :
    ApplicationSettingsChange {

    /**
     * Created before settingsApp is parsed and given this parser as its change callback.
     * initAppData uses it last, to check the version.
     */
    private var presenter: ApplicationSettingsPresenter = ApplicationSettingsPresenterImpl(this)

    /**
     * Serves as the shared-preferences file name and also as the key inside that file under which
     * the version string is stored, in both getVersionSettings and changeVersion.
     */
    private val versionSettings = "version_settings"
    /**
     * Names the shared-preferences file that holds the saved config. dataSettings is the key of
     * the JSON string inside it.
     */
    private val appSettings = "app_settings"
    private val dataSettings = "data_settings"

    /**
     * Parsed during construction. Property initializers run in declaration order, so this line
     * must stay below appSettings and dataSettings, which readSettingsJsonFile reads. If it moved
     * above them, those fields would still be unset when parsing runs.
     */
    private var settingsApp: ApplicationSettings = parseApplicationSettings()

    private fun parseApplicationSettings(): ApplicationSettings {
        // Malformed JSON makes Gson throw here, so the failure surfaces while the parser is being
        // constructed.
        val settingsString = readSettingsJsonFile()
        return Gson().fromJson(settingsString, ApplicationSettings::class.java)
    }

    private fun readSettingsJsonFile(): String {
        // When the force flag is set, the stored config is skipped entirely and the bundled asset
        // is always used, so saved updates have no effect.
        if (Settings.FORCE_TO_USE_LOCAL_CONFIG) {
            return getDefaultSettings()
        }

        val sharedPreferences: SharedPreferences =
            app.getSharedPreferences(appSettings, Context.MODE_PRIVATE)
        // The asset is read as the default argument on every call, even when a stored string
        // exists. The stored JSON wins whenever the dataSettings key is present.
        return sharedPreferences.getString(dataSettings, getDefaultSettings()).toString()
    }

    private fun getDefaultSettings(): String {
        // Reads the whole bundled asset as text, and use closes the reader even if reading throws.
        // A missing asset makes open throw an IOException, which is not caught here.
        return app.applicationContext.assets.open("application_settings.json")
            .bufferedReader()
            .use { it.readText() }
    }

    /**
     * Must run after construction and before any code that reads the static settings holders.
     * Almost every assignment follows the pattern value ?: current, so a field missing from the
     * config keeps the holder's existing value. For example, a config with no backendUrl leaves
     * Settings.BACKEND_URL unchanged. When a whole section is missing, the safe call skips its
     * block.
     */
    fun initAppData() {
        settingsApp.baseSettings?.apply {
            Settings.BACKEND_URL = backendUrl ?: Settings.BACKEND_URL
            Settings.MENU_TYPE = menuType ?: Settings.MENU_TYPE
            Settings.TAB_BAR_ITEMS_COUNT = tabBarItemsCount ?: Settings.TAB_BAR_ITEMS_COUNT
            Settings.MORE_TAB_NUMBER = moreTabNumber ?: Settings.MORE_TAB_NUMBER
            Settings.PROFILE_AVAILABLE = profileAvailable ?: Settings.PROFILE_AVAILABLE
            Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC =
                firebasePushNotificationsTopic ?: Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC
            Settings.DEFAULT_SELECTED_CLUB_ID =
                defaultSelectedClubId ?: Settings.DEFAULT_SELECTED_CLUB_ID
            Settings.DATABASE_MIGRATIONS_NEEDED =
                databaseMigrationsNeeded ?: Settings.DATABASE_MIGRATIONS_NEEDED
            Settings.IS_NOTIFICATIONS_VIEW_VISIBLE =
                isNotificationsViewVisible ?: Settings.IS_NOTIFICATIONS_VIEW_VISIBLE
            Settings.SHOULD_SELECT_CLUB = shouldSelectClub ?: Settings.SHOULD_SELECT_CLUB
            Settings.COMMON_ERROR_MESSAGE = commonErrorMessage ?: Settings.COMMON_ERROR_MESSAGE

            // Colors arrive as strings that Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB". selectColor falls back to the current value only when the string is
            // null. A non-null string that cannot be parsed makes parseColor throw
            // IllegalArgumentException out of initAppData.
            Settings.NAVIGATION_BAR_COLOR =
                selectColor(
                    navigationBarColor, Settings.NAVIGATION_BAR_COLOR
                )


            Settings.NAVIGATION_BAR_TEXT_COLOR =
                selectColor(
                    navigationBarTextColor, Settings.NAVIGATION_BAR_TEXT_COLOR
                )

            Settings.STATUS_BAR_COLOR =
                selectColor(
                    statusBarColor, Settings.STATUS_BAR_COLOR
                )

            Settings.PRIMARY_TEXT_COLOR = selectColor(primaryTextColor, Settings.PRIMARY_TEXT_COLOR)
            Settings.COLOR_PRIMARY = selectColor(colorPrimary, Settings.COLOR_PRIMARY)
            Settings.COLOR_PRIMARY_DARK = selectColor(colorPrimaryDark, Settings.COLOR_PRIMARY_DARK)
            Settings.BIG_FONT = bigFont ?: Settings.BIG_FONT
            Settings.DESIGN = design ?: Settings.DESIGN
            Settings.LOGIN_FLOW = loginFlow ?: Settings.LOGIN_FLOW
        }

        settingsApp.clientOrientedSettings?.apply {
            // Unlike the other fields, this one has no keep-current fallback. Any value other than
            // "free" or "commercial", including null or a different spelling such as "Free",
            // resets the filter to FeeFree.All.
            Settings.DEFAULT_TIMETABLE_FILTER = when (defaultFilter) {
                "free" -> FeeFree.Free
                "commercial" -> FeeFree.Commercial
                else -> {
                    FeeFree.All
                }
            }
            Settings.TRAINERS_FILTER_TEXT = trainersFilterText ?: Settings.TRAINERS_FILTER_TEXT
            Settings.USE_SURGUT_TRAINER_SCREEN =
                useSurgutTrainerScreen ?: Settings.USE_SURGUT_TRAINER_SCREEN
            Settings.RANDOM_TRAINER_SELLER = randomTrainerSeller ?: Settings.RANDOM_TRAINER_SELLER
            Settings.SHOW_CLUB = showClub ?: Settings.SHOW_CLUB
            Settings.CANCEL_GROUP_LESSON_IN_CHAT =
                cancelGroupLessonInChat ?: Settings.CANCEL_GROUP_LESSON_IN_CHAT
        }

        settingsApp.more?.apply {
            MoreSettings.LOGO_WIDTH = logoWidth ?: MoreSettings.LOGO_WIDTH
            MoreSettings.LOGO_HEIGHT = logoHeight ?: MoreSettings.LOGO_HEIGHT
        }

        settingsApp.profile?.apply {
            // Nested objects may be absent too. When account is null, account?.field yields null,
            // so each account value keeps its current setting; debts and sms_login below behave
            // the same way.
            AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE =
                account?.is_membership_detail_available
                    ?: AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE
            AccountSettings.ACTIVE_COLOR =
                selectColor(account?.active_color, AccountSettings.ACTIVE_COLOR)
            AccountSettings.FROZEN_COLOR =
                selectColor(account?.frozen_color, AccountSettings.FROZEN_COLOR)
            AccountSettings.NOT_ACTIVE_COLOR =
                selectColor(account?.not_active_color, AccountSettings.NOT_ACTIVE_COLOR)
            AccountSettings.NOT_ACTIVE_TEXT_COLOR =
                selectColor(account?.not_active_text_color, AccountSettings.NOT_ACTIVE_TEXT_COLOR)
            AccountSettings.ACTIVE_TEXT_COLOR =
                selectColor(account?.active_text_color, AccountSettings.ACTIVE_TEXT_COLOR)
            AccountSettings.FROZEN_TEXT_COLOR =
                selectColor(account?.frozen_text_color, AccountSettings.FROZEN_TEXT_COLOR)
            DebtsSettings.DEBT_BACKGROUND_COLOR =
                selectColor(debts?.debt_background_color, DebtsSettings.DEBT_BACKGROUND_COLOR)
            DebtsSettings.DEBT_TEXT_COLOR =
                selectColor(debts?.debt_text_color, DebtsSettings.DEBT_TEXT_COLOR)
            SmsLoginSettings.DESCRIPTION =
                sms_login?.description ?: SmsLoginSettings.DESCRIPTION
            SmsLoginSettings.GET_SMS_CODE_TEXT =
                sms_login?.get_sms_code_text ?: SmsLoginSettings.GET_SMS_CODE_TEXT
            SmsLoginSettings.SEND_TEXT =
                sms_login?.send_text ?: SmsLoginSettings.SEND_TEXT
        }

        settingsApp.analysis?.apply {
            AnalysisSettings.TITLE = title ?: AnalysisSettings.TITLE
            AnalysisSettings.EMPTY_TEXT = emptyText ?: AnalysisSettings.EMPTY_TEXT
        }

        settingsApp.analytics?.apply {
            AnalyticsSettings.API_KEY = apiKey ?: AnalyticsSettings.API_KEY
            AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE =
                clubNameProfileAttribute ?: AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE
            AnalyticsSettings.LIFE_PERIOD = lifePeriod ?: AnalyticsSettings.LIFE_PERIOD
        }

        settingsApp.chat?.apply {
            ChatSettings.OUTGOING_MESSAGES_BUBBLE_COLOR =
                selectColor(outgoingMessagesBubbleColor, ChatSettings.OUTGOING_MESSAGES_BUBBLE_COLOR)
            ChatSettings.INCOMING_MESSAGES_BUBBLE_COLOR =
                selectColor(incomingMessagesBubbleColor, ChatSettings.INCOMING_MESSAGES_BUBBLE_COLOR)
            ChatSettings.OUTGOING_MESSAGE_TEXT_COLOR =
                selectColor(outgoingMessageTextColor, ChatSettings.OUTGOING_MESSAGE_TEXT_COLOR)
            ChatSettings.INCOMING_MESSAGE_TEXT_COLOR =
                selectColor(incomingMessageTextColor, ChatSettings.INCOMING_MESSAGE_TEXT_COLOR)
            ChatSettings.INCOMING_TIME_COLOR =
                selectColor(incomingTimeColor, ChatSettings.INCOMING_TIME_COLOR)
            ChatSettings.OUTGOING_TIME_COLOR =
                selectColor(outgoingTimeColor, ChatSettings.OUTGOING_TIME_COLOR)
        }

        settingsApp.contacts?.apply {
            ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE =
                should_hide_text_on_image ?: ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE
            ContactsSettings.TITLE = title ?: ContactsSettings.TITLE
        }

        settingsApp.form?.apply {
            FormSettings.COUNTRY_CODE = country_code ?: FormSettings.COUNTRY_CODE
            FormSettings.USER_AGREEMENT_FIRST_PART =
                user_agreement_first_part ?: FormSettings.USER_AGREEMENT_FIRST_PART
            FormSettings.USER_AGREEMENT_SECOND_PART =
                user_agreement_second_part ?: FormSettings.USER_AGREEMENT_SECOND_PART
            FormSettings.TITLE = title ?: FormSettings.TITLE
            FormSettings.PHONE_FORMAT = phone_format ?: FormSettings.PHONE_FORMAT
        }

        settingsApp.goods?.apply {
            GoodsSettings.CATEGORIES_TITLE = categories_title ?: GoodsSettings.CATEGORIES_TITLE
            GoodsSettings.PRODUCTS_TITLE = products_title ?: GoodsSettings.PRODUCTS_TITLE
            GoodsSettings.CURRENCY_NAME = currency_name ?: GoodsSettings.CURRENCY_NAME
            GoodsSettings.EMPTY_GOODS_LIST = empty_goods_list ?: GoodsSettings.EMPTY_GOODS_LIST
        }

        settingsApp.schedule?.apply {
            LessonDescriptionSettings.ENROLL_LESSON =
                lesson_description?.enrollLesson ?: LessonDescriptionSettings.ENROLL_LESSON
            LessonDescriptionSettings.NO_SLOTS_AVAILABLE =
                lesson_description?.noSlotsAvailable ?: LessonDescriptionSettings.NO_SLOTS_AVAILABLE
            LessonDescriptionSettings.NO_ENTRY =
                lesson_description?.noEntry ?: LessonDescriptionSettings.NO_ENTRY
            // A schedule section that has no colors object keeps the current colors.
            ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR = selectColor(
                colors?.todayTextColor,
                ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR
            )
            ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR = selectColor(
                colors?.selectedItemTextColor,
                ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR
            )
            ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR = selectColor(
                colors?.selectedItemBackgroundColor,
                ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR
            )
            // WeeksPickerButtonType.getValue turns the raw config value into a button type. When
            // it yields null, the current type is kept.
            ScheduleSettings.WEEKS_PICKER_BUTTON_TYPE =
                WeeksPickerButtonType.getValue(weeksPickerButtonType)
                    ?: ScheduleSettings.WEEKS_PICKER_BUTTON_TYPE
            ScheduleSettings.WEEKS_PICKER_BUTTON_TEXT =
                weeksPickerButtonText ?: ScheduleSettings.WEEKS_PICKER_BUTTON_TEXT
        }

        settingsApp.message?.apply {
            MessageSettings.BADGE_BACKGROUND_COLOR =
                selectColor(badge_background_color, MessageSettings.BADGE_BACKGROUND_COLOR)
            MessageSettings.BADGE_TEXT_COLOR =
                selectColor(badge_text_color, MessageSettings.BADGE_TEXT_COLOR)
        }

        // The section is named notifications, but its text color is written into MessageSettings,
        // next to the badge colors that come from the message section.
        settingsApp.notifications?.apply {
            MessageSettings.INFO_TEXT_COLOR =
                selectColor(info_text_color, MessageSettings.INFO_TEXT_COLOR)
        }

        settingsApp.payment?.apply {
            PaymentSettings.CURRENCY_SYMBOL = currencySymbol ?: PaymentSettings.CURRENCY_SYMBOL
            PaymentSettings.SECURITY_LINK = securityLink ?: PaymentSettings.SECURITY_LINK
            PaymentSettings.BONUS_SYMBOL = bonusSymbol ?: PaymentSettings.BONUS_SYMBOL
            PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE =
                isPaymentByCardAvailable ?: PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE
            PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE =
                isPaymentByDepositAvailable ?: PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE
            PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE =
                isGoodsPaymentAvailable ?: PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE
            PaymentSettings.HIDE_DEPOSIT_BALANCE =
                hideDepositBalance ?: PaymentSettings.HIDE_DEPOSIT_BALANCE
        }

        settingsApp.personalAppointment?.apply {
            PersonalAppointmentSettings.TITLE =
                title ?: PersonalAppointmentSettings.TITLE
        }

        settingsApp.promotions?.apply {
            PromotionsSettings.SHARE_TEXT = shareText ?: PromotionsSettings.SHARE_TEXT
            PromotionsSettings.SHARE_LINK = shareLink ?: PromotionsSettings.SHARE_LINK
            PromotionsSettings.TITLE = title ?: PromotionsSettings.TITLE
        }

        settingsApp.team?.apply {
            TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE =
                clientCanBuyServicesFromTeamModule ?: TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE
            TeamSettings.CLIENT_CAN_ENROLL_TO_COACH =
                clientCanEnrollToCoach ?: TeamSettings.CLIENT_CAN_ENROLL_TO_COACH
            TeamSettings.SHOW_TRAINER_CHAT_BUTTON =
                showTrainerChatButton ?: TeamSettings.SHOW_TRAINER_CHAT_BUTTON
            TeamSettings.SHOW_TRAINER_PHONE_BUTTON =
                showTrainerPhoneButton ?: TeamSettings.SHOW_TRAINER_PHONE_BUTTON
            TeamSettings.COACH_APPOINTMENT_THROUGH_CHAT =
                coachAppointmentThroughChat ?: TeamSettings.COACH_APPOINTMENT_THROUGH_CHAT
        }

        settingsApp.vkNews?.apply {
            VKNewsSettings.SHARE_TEXT = shareText ?: VKNewsSettings.SHARE_TEXT
            VKNewsSettings.DISABLE_POST_AVATAR =
                disablePostAvatar ?: VKNewsSettings.DISABLE_POST_AVATAR
            VKNewsSettings.POST_ICON_WIDTH = postIconWidth ?: VKNewsSettings.POST_ICON_WIDTH
            VKNewsSettings.POST_ICON_HEIGHT = postIconHeight ?: VKNewsSettings.POST_ICON_HEIGHT
            VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK =
                useFacebookInsteadOfVk ?: VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK
            VKNewsSettings.ACCESS_TOKEN = accessToken ?: VKNewsSettings.ACCESS_TOKEN
            VKNewsSettings.USER_ACCESS_TOKEN =
                userAccessToken ?: VKNewsSettings.USER_ACCESS_TOKEN
        }

        // A config without a menuItems list falls back to the built-in defaultItems. An empty list
        // in the config is not null, so it produces no menu items at all.
        val items = settingsApp.menuItems ?: defaultItems()

        for (data in items) {
            // Entries are skipped when the drawable lookup returns null, which getResourceId does
            // only when getIdentifier throws. Entries without a type are skipped as well.
            val id: Int =
                getDrawableResourceId(
                    data.image,
                    app.applicationContext
                ) ?: continue
            val type = data.type ?: continue
            // Items are appended to the shared list without clearing it first, so each further
            // call to initAppData adds the same entries again.
            SideMenuSettings.items.add(
                MenuItem(
                    data.name,
                    id,
                    type
                )
            )
        }

        // Only clubs whose contactsLineImage resolves to a non-null drawable id are passed on.
        // Each Club is built from the club's config object together with that id.
        val clubList = arrayListOf<Club>()
        settingsApp.clubs?.forEach {
            val image =
                getDrawableResourceId(
                    it.contactsLineImage,
                    app.applicationContext
                )
            if (image != null) {
                clubList.add(
                    Club(
                        it,
                        image
                    )
                )
            }
        }

        // Runs after every static holder above has been written, so anything the framework reads
        // from them while initializing already reflects the config. After that, the presenter
        // receives the stored version string to check.
        app.initKitFramework(clubList)
        presenter.checkVersion(getVersionSettings())
    }

    /**
     * Looks up a resource id by name and resource type inside the app's own package. If the lookup
     * throws, the exception is printed and null is returned; otherwise the id from getIdentifier
     * is passed back unchanged.
     */
    private fun getResourceId(
        pVariableName: String?,
        pResourceName: String,
        context: Context
    ): Int? {
        return try {
            context.resources.getIdentifier(
                pVariableName,
                pResourceName,
                context.packageName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fixes the resource type to drawable for the menu icons and club images resolved in
     * initAppData.
     */
    private fun getDrawableResourceId(
        pVariableName: String?,
        context: Context
    ): Int? {
        return getResourceId(
            pVariableName,
            "drawable",
            context
        )
    }

    /**
     * Chooses a single color value. A null hex yields spareColor: with hex null and spareColor
     * Color.WHITE, the result is Color.WHITE, while "#000000" yields the parsed black.
     */
    private fun selectColor(hex: String?, spareColor: Int): Int {
        return hex?.run {
            Color.parseColor(this)
        } ?: spareColor
    }

    /**
     * Chooses the dark or the light string based on the current night mode, then applies the same
     * null fallback. A missing dark value therefore falls back to spareColor, not to the light
     * value.
     */
    private fun selectColor(hexLight: String?, hexDark: String?, spareColor: Int): Int {
        return if (isDarkTheme()) {
            selectColor(hexDark, spareColor)
        } else {
            selectColor(hexLight, spareColor)
        }
    }

    /**
     * Masks uiMode down to its night bits, so other flags packed into uiMode, such as the UI mode
     * type, do not affect the comparison.
     */
    private fun isDarkTheme(): Boolean {
        val resources = app.resources
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Supplies the built-in menu used when the config has no menuItems. Each entry pairs a
     * localized label from string resources with a short string key and a number, and these are
     * resolved into menu items by the loop in initAppData.
     */
    private fun defaultItems(): List<MenuItemData> {
        return listOf(
            MenuItemData(
                app.applicationContext.getString(R.string.menu_vk_news),
                "news",
                10
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_schedule),
                "schedule",
                3
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_promotions),
                "promotions",
                5
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_chat),
                "chat",
                15
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_team_departments),
                "team",
                20
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_contacts),
                "contacts",
                4
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_messages),
                "notifications",
                7
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_shared_analytics),
                "analysis",
                12
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_goods_categories),
                "analysis",
                16
            ),
            MenuItemData(
                app.applicationContext.getString(R.string.menu_scheduled_lessonns),
                "analysis",
                21
            )
        )
    }

    /**
     * Returns the version string last saved by changeVersion. When none has been saved, it returns
     * a fixed fallback timestamp string, so the presenter always receives a non-null value.
     */
    private fun getVersionSettings(): String {
        val sharedPreferences: SharedPreferences =
            app.getSharedPreferences(versionSettings, Context.MODE_PRIVATE)
        return sharedPreferences.getString(
            versionSettings,
            "2000-01-01 00:00:00"
        ) ?: "2000-01-01 00:00:00"
    }

    /**
     * Stores the whole new config as one JSON string, replacing any earlier one. commit writes
     * synchronously and its success result is ignored. The new values only take effect when a
     * later parser instance reads them during construction.
     */
    override fun changeSettings(newSettings: JsonObject) {
        val sharedPrefs = app.applicationContext.getSharedPreferences(appSettings, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()

        editor.putString(dataSettings, newSettings.toString())
        editor.commit()
    }

    /**
     * Saves the version string under a key with the same name as its preferences file, which is
     * where getVersionSettings reads it back. commit blocks until the write finishes, and its
     * boolean result is discarded.
     */
    override fun changeVersion(newVersion: String) {
        val sharedPreferences: SharedPreferences =
            app.getSharedPreferences(versionSettings, Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()

        editor.putString(versionSettings, newVersion)

        editor.commit()
    }
}
