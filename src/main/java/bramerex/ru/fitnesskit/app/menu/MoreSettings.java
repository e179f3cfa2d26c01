/*
 * Holds mutable static logo dimensions and a title string.
 */
package bramerex.ru.fitnesskit.app.menu;

public class MoreSettings {
    public static int LOGO_HEIGHT = 51;
    public static int LOGO_WIDTH = 90;
    public static String MORE_TITLE = "Ещё";
}
