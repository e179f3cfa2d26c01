/*
 * Analysis screen title and empty-state text, read from app resources once when the class is first
 * loaded.
 */
package bramerex.ru.fitnesskit.modules.analysis;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class AnalysisSettings {

    public static String TITLE = FitnessKitApp.getAppContext().getString(R.string.analysis_settings_title);
    public static String EMPTY_TEXT = FitnessKitApp.getAppContext().getString(R.string.analysis_settings_empty);

}
