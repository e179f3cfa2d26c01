package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

class CategoryItem(val title: String)

class ProductItem(val title: String)
