/*
 * Immutable badge values that are set on a MenuItem and drawn by LeftMenuAdapter.
 */
package bramerex.ru.fitnesskit.app.menu.presenter;

/** Text of a menu badge with its colours; withBackground false draws only the text. */
public class BadgeData {

    private final String text;
    private final int backgroundColor;
    /**
     * LeftMenuAdapter reads this as a colour value when withBackground is true, and as a colour
     * resource id otherwise.
     */
    private final int textColor;
    private final boolean withBackground;

    public BadgeData(String text, int backgroundColor, int textColor, boolean withBackground) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.withBackground = withBackground;
    }

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isWithBackground() {
        return withBackground;
    }
}
