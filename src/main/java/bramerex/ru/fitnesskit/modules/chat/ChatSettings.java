package bramerex.ru.fitnesskit.modules.chat;

import android.graphics.Color;

/**
 * Chat bubble, text and time colours, filled from the settings JSON.
 */
public class ChatSettings {
    /**
     * Not final: until the settings JSON has been applied, anything that reads these colours gets
     * the defaults below.
     */
    public static int OUTGOING_MESSAGES_BUBBLE_COLOR = Color.parseColor("#1E88E5");
    public static int INCOMING_MESSAGES_BUBBLE_COLOR = Color.parseColor("#EEEEEE");
    public static int OUTGOING_MESSAGE_TEXT_COLOR = Color.WHITE;
    public static int INCOMING_MESSAGE_TEXT_COLOR = Color.BLACK;
    public static int INCOMING_TIME_COLOR = Color.GRAY;
    public static int OUTGOING_TIME_COLOR = Color.GRAY;
}
