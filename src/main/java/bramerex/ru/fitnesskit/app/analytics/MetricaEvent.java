/*
 * Event name constants for analytics reports. OPEN_SCREEN and DEPOSIT_PAYMENT_SUCCESS end in an
 * underscore; the other six names do not.
 */
package bramerex.ru.fitnesskit.app.analytics;

public class MetricaEvent {
    public static final String OPEN_SCREEN = "open_screen_";
    public static final String SHARE_IN_SOCIALS = "share_in_socials";
    public static final String USER_APPLIED_ON_PERSONAL_LESSON = "user_applied_on_personal_lesson";
    public static final String USER_APPLIED_ON_GROUP_LESSON = "user_applied_on_group_lesson";
    public static final String SEND_CHAT_MESSAGE = "send_chat_message";
    public static final String DEPOSIT_PAYMENT_SUCCESS = "deposit_payment_success_";
    public static final String OPEN_PROMOTION_DESCRIPTION = "open_promotion_description";
    public static final String SHARE_NOTIFICATION = "share_notification";
}
