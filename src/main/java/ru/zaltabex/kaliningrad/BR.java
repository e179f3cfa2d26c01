package ru.zaltabex.kaliningrad;

/**
 * Fixed integer identifiers for the variables item, payment and cardItem, with _all as 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int cardItem = 3;

  public static final int item = 1;

  public static final int payment = 2;
}
