/*
 * Defines the integer ids that identify menu modules; the side menu presenter matches them against
 * each menu item's type and switches on them to pick a navigation route. Ids run 1 through 25 and
 * then 71 through 79.
 */
package bramerex.ru.fitnesskit.app.menu;

public class ModuleTypes {
    public final static int VK_NEWS = 1;
    public final static int TEAM = 2;
    public final static int SCHEDULE = 3;
    public final static int CONTACTS = 4;
    public final static int PROMOTIONS = 5;
    public final static int ACHIEVEMENTS = 6;
    public final static int MESSAGES = 7;
    public final static int CHANGE_CLUB = 8;
    public final static int FREEZE = 9;
    public final static int NEWS = 10;
    public static final int MORE = 11;
    public static final int SHARED_ANALYSIS = 12;
    public static final int SMS_LOGIN = 13;
    public static final int CHANGE_PROFILE = 14;
    public static final int CHAT = 15;
    public static final int GOODS_CATEGORIES = 16;
    public static final int ACCOUNT = 17;
    public final static int PAYMENT = 18;
    public final static int PRE_PAYMENT = 19;
    public static final int TEAM_DEPARTMENTS = 20;
    public static final int SCHEDULED_LESSONS = 21;
    public static final int PRODUCT_CATEGORIES = 22;
    public static final int PERSONAL_APPOINTMENT = 23;
    public static final int CLIENTS_IN_CLUB = 24;
    public static final int CLUB_CARDS = 25;
    /**
     * The jump from 25 to 71 does not matter to the presenter, which only compares ids for
     * equality; a new id must stay distinct from all others and from -1, which the presenter uses
     * to mean "no module".
     */
    public static final int COACH_INFO = 71;
    public static final int COACH_SCHEDULE = 72;
    public static final int SERVICE_REQUEST = 73;
    public static final int MANAGER_STATISTIC = 74;
    public static final int MANAGER_SALES = 75;
    public static final int SENDING_MESSAGES = 76;
    public static final int MANAGER_PROFILE = 77;
    public static final int MANAGER_CHAT = 78;
    public static final int PERSONAL_LESSON_APPOINTMENT = 79;
}
