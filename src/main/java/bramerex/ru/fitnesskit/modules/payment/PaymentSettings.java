/*
 * Mutable static payment settings: currency and bonus symbols, flags enabling card, deposit and
 * goods payment or hiding the deposit balance, and a link string.
 */
package bramerex.ru.fitnesskit.modules.payment;

public class PaymentSettings {
    public static String CURRENCY_SYMBOL = "₽";
    public static Boolean IS_PAYMENT_BY_CARD_AVAILABLE = true;
    public static Boolean IS_PAYMENT_BY_DEPOSIT_AVAILABLE = true;
    public static Boolean IS_GOODS_PAYMENT_AVAILABLE = true;
    public static Boolean HIDE_DEPOSIT_BALANCE = false;
    public static String SECURITY_LINK = "https://www.payments-info.example/uniteller.pdf";
    public static String BONUS_SYMBOL = "ƀ";
}
