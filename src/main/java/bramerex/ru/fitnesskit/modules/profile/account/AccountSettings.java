/*
 * Mutable static settings: a flag for membership details and, for each of the frozen, not active
 * and active states, a fill color and a text color as packed ints.
 */
package bramerex.ru.fitnesskit.modules.profile.account;

public class AccountSettings {
    public static boolean IS_MEMBERSHIP_DETAIL_AVAILABLE = true;
    public static int FROZEN_COLOR = 0xFFFBF8E4;
    public static int FROZEN_TEXT_COLOR = 0xFFE0B857;
    public static int NOT_ACTIVE_COLOR = 0xFFF4E4E3;
    public static int NOT_ACTIVE_TEXT_COLOR = 0xFFD2514B;
    public static int ACTIVE_COLOR = 0xFFEBF9DF;
    public static int ACTIVE_TEXT_COLOR = 0xFF89D54E;
}
