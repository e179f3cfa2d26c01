/*
 * Static labels for the goods module, including the currency name and the empty-list text. They
 * are resolved from resources only when the class initializes, so a later language change does not
 * update them.
 */
package bramerex.ru.fitnesskit.modules.goods.goods;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class GoodsSettings {

    public static String CATEGORIES_TITLE = FitnessKitApp.getAppContext().getString(R.string.goods_settings_categories);
    public static String PRODUCTS_TITLE = FitnessKitApp.getAppContext().getString(R.string.goods_settings_goods_and_services);

    public static String CURRENCY_NAME = FitnessKitApp.getAppContext().getString(R.string.goods_settings_rubles);

    public static String EMPTY_GOODS_LIST = FitnessKitApp.getAppContext().getString(R.string.goods_settings_no_goods_and_services);

}
