/*
 * Holds lesson-description labels, read from string resources once at class load, which needs the
 * app context to exist by then.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class LessonDescriptionSettings {

	public static String ENROLL_LESSON = FitnessKitApp.getAppContext().getString(R.string.schedule_lesson_descr_settings_enroll);
	public static String NO_SLOTS_AVAILABLE = FitnessKitApp.getAppContext().getString(R.string.schedule_lesson_descr_no_slots_available);
	public static String NO_ENTRY = FitnessKitApp.getAppContext().getString(R.string.schedule_lesson_descr_no_entry);
	/**
	 * Not final, so any code may reassign it.
	 */
	public static int LESSONS_FINISHED_ERROR_CODE = 1026;

}
