/*
 * A class with no state or members; its rows carry no data.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.item

class PostDividerSpaceItem
