/*
 * Static settings for the older schedule screen; the string lists are read from resources once,
 * when the class first loads.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.WeeksPickerButtonType;

public class ScheduleSettings {

	/**
	 * ScheduleFragment hands this to the page listener, which indexes it by pager position;
	 * Arrays.asList gives a fixed-size list.
	 */
	public static final List<String> WEEK_DAYS = Arrays.asList(FitnessKitApp.getAppContext().getResources().getStringArray(R.array.schedule_obsolete_settings_week_days));

	public static String SHARE_LINK = "https://northwind-gym.example";
	public static String SHARE_MESSAGE_CLUB = "Northwind Gym";

	public static boolean SHOULD_HIDE_SCHEDULE_TABS = false;

	/**
	 * Entries 0 to 2 label the three schedule-type buttons; an empty entry collapses that button
	 * to zero width.
	 */
	public static String[] SCHEDULE_TYPES = FitnessKitApp.getAppContext().getResources().getStringArray(R.array.schedule_obsolete_settings_types);

	public static int SCHEDULE_TODAY_TEXT_COLOR = -19712;
	public static int SCHEDULE_SELECTED_ITEM_TEXT_COLOR = Color.WHITE;
	public static int SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR = -19712;

	public static WeeksPickerButtonType WEEKS_PICKER_BUTTON_TYPE = WeeksPickerButtonType.SELECT_CLUB;
	public static String WEEKS_PICKER_BUTTON_TEXT = "Сегодня";

}
