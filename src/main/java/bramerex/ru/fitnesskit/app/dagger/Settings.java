/*
 * Settings holds app-wide configuration as static fields. These cover theme colours packed as ARGB
 * ints, font and icon-size flags, backend URLs, club-selection defaults, menu layout, the modules
 * that require login, and design and login-flow choices, plus the default timetable filter and
 * feature toggles. Apart from BACKEND_URL_DEV, none of them is final. Any code can reassign them,
 * and every reader sees the new value through the shared static.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.LoginFlow;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree;

public class Settings {
	public static int PRIMARY_TEXT_COLOR = Color.BLACK;
	/**
	 * Written as a negative literal; as a 32-bit ARGB int it equals 0xFFFFB300, so its alpha byte
	 * is fully opaque.
	 */
	public static int COLOR_PRIMARY = -0x4D00;
	public static int COLOR_PRIMARY_DARK = -0x4D00;

	public static boolean BIG_FONT = false;
	public static boolean BIG_TAB_BAR_ICONS = false;

	public static int STATUS_BAR_COLOR = Color.BLACK;
	public static int NAVIGATION_BAR_COLOR = 0xfff7f7f7;
	public static int NAVIGATION_BAR_TEXT_COLOR = Color.BLACK;

	public static int NAVIGATION_BAR_NIGHT_COLOR = 0x2c2d2f;
	public static int NAVIGATION_BAR_NIGHT_TEXT_COLOR = 0xe6ffffff;

	public static final String BACKEND_URL_DEV = "http://127.0.0.1:8000/";
	/**
	 * Unlike BACKEND_URL_DEV this one is not final, so it can be switched at runtime.
	 */
	public static String BACKEND_URL = "http://203.0.113.10/";

	public static boolean IS_CLIENT_APPLICATION = true;
	public static boolean SHOULD_SELECT_CLUB= true;
	public static boolean IS_NOTIFICATIONS_VIEW_VISIBLE = true;

	public static int DEFAULT_SELECTED_CLUB_ID = 1;
	public static String FIREBASE_PUSH_NOTIFICATIONS_TOPIC = "notifications";

	public static String TRAINERS_FILTER_TEXT = "Тренеры";

	public static String COMMON_ERROR_MESSAGE = "Не удалось выполнить операцию. Пожалуйста, проверьте настройки клубной системы";

	public static int TAB_BAR_ITEMS_COUNT = 4;

	public static int MORE_TAB_NUMBER = 4;

	public static int SIDE_MENU_TYPE = 1;
	public static int TAB_BAR_MENU_TYPE = 2;
	/**
	 * Picks one of the two constants above; with the value 2 the tab-bar layout is selected.
	 */
	public static int MENU_TYPE = TAB_BAR_MENU_TYPE;

	/**
	 * Arrays.asList returns a fixed-size list: elements can be replaced, but add or remove throws
	 * UnsupportedOperationException.
	 */
	public static List<Integer> AUTHENTICATION_NEEDED_MODULES = Arrays.asList(14,15,17,21,23);

	public static TypeDesign DESIGN = TypeDesign.OLD;

	public static LoginFlow LOGIN_FLOW = LoginFlow.SMS;

	public static boolean PROFILE_AVAILABLE = true;

	public static FeeFree DEFAULT_TIMETABLE_FILTER = FeeFree.All;

	public static boolean USE_SURGUT_TRAINER_SCREEN = false;
	public static boolean RANDOM_TRAINER_SELLER = false;
	public static boolean SHOW_CLUB = false;

	public static boolean DATABASE_MIGRATIONS_NEEDED = true;

	public static boolean CANCEL_GROUP_LESSON_IN_CHAT = false;

	public static boolean FORCE_TO_USE_LOCAL_CONFIG = false;

}
