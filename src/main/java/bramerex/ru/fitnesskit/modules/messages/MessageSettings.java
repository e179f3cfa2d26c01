package bramerex.ru.fitnesskit.modules.messages;

import android.graphics.Color;

/**
 * Notification badge and text colours, filled from the settings JSON.
 */
public class MessageSettings {
    /**
     * These defaults apply until the settings JSON overwrites these mutable statics.
     */
    public static int BADGE_BACKGROUND_COLOR = Color.RED;
    public static int BADGE_TEXT_COLOR = Color.WHITE;
    public static int INFO_TEXT_COLOR = Color.BLACK;
}
