/*
 * Fixed integer keys that name data-binding variables, with _all set to zero.
 */
package bramerex.ru.fitnesskit;

public class BR {
    public static final int _all = 0;

    public static final int cardItem = 3;

    public static final int isSelected = 4;

    public static final int item = 1;

    public static final int payment = 2;
}
