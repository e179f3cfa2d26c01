/*
 * Global switches for the team module. The fields are static and not final, so any code can change
 * them at run time.
 */
package bramerex.ru.fitnesskit.modules.team.team;

public class TeamSettings {
    public static boolean COACH_APPOINTMENT_THROUGH_CHAT = false;
    public static boolean SHOW_TRAINER_PHONE_BUTTON = true;
    public static boolean SHOW_TRAINER_CHAT_BUTTON = true;
    public static boolean CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = true;
    public static boolean CLIENT_CAN_ENROLL_TO_COACH = true;
}
