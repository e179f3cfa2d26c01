package bramerex.ru.fitnesskit.modules.news;

/**
 * VK news feed settings, filled from the settings JSON; font ids of 0 mean no custom font.
 */
public class VKNewsSettings {
    public static String ACCESS_TOKEN = "";
    public static String USER_ACCESS_TOKEN = "";
    public static String SHARE_TEXT = "";
    public static boolean DISABLE_POST_AVATAR = false;
    /**
     * The post icon size defaults to 40 by 40 until the settings JSON changes it.
     */
    public static int POST_ICON_WIDTH = 40;
    public static int POST_ICON_HEIGHT = 40;
    public static int POST_TITLE_FONT = 0;
    public static int POST_DATE_FONT = 0;
    public static int CONTACT_CLUB_FONT = 0;
    public static boolean USE_FACEBOOK_INSTEAD_OF_VK = false;
}
