package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

/**
 * A catalogue row; both kinds share the row layout and its binding, which binds a CategoryItem.
 */
open class CategoryItem(val title: String)

/**
 * A product row; it differs from a category row only by its type.
 */
class ProductItem(title: String) : CategoryItem(title)
