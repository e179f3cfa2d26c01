/*
 * Plain holder for a header row's title, which can be changed later.
 */
package bramerex.ru.fitnesskit.ui.components.items

class HeaderItem2(var title: String)
