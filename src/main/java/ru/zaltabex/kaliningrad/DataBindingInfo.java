/*
 * Declares a public class with no fields or methods.
 */
package ru.zaltabex.kaliningrad;

public class DataBindingInfo {
}
