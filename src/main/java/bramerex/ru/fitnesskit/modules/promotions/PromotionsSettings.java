/*
 * Promotions settings: share text and link, plus a title and info-card explanation resolved from
 * resources at class load, while INFO_CARD_FRONT keeps an unresolved resource id.
 */
package bramerex.ru.fitnesskit.modules.promotions;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class PromotionsSettings {
    public static String SHARE_TEXT = "";
    public static String SHARE_LINK = "";
    public static String TITLE = FitnessKitApp.getAppContext().getString(R.string.promotions_settings_title);
    public static int INFO_CARD_FRONT = R.string.promotions_info_card_front;
    public static String INFO_CARD_EXPLANATION = FitnessKitApp.getAppContext().getString(R.string.promotions_info_card_explanation);
}
