/*
 * Holds a single client count in an immutable data class.
 */
package bramerex.ru.fitnesskit.app.menu.model.dto

data class ClientsCount(val count: Int)
