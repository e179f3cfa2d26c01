package bramerex.ru.fitnesskit.modules.personal_training;

public class PersonalTrainingSettings {
    /**
     * Billing step for personal training, in minutes.
     */
    public static int MINUTES_INTERVAL = 30; //Время на сколько минут будет оплата
}
