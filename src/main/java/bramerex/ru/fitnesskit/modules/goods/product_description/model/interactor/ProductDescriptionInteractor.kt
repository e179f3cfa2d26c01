package bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor

/**
 * The product screen reads everything from its arguments; no request is made.
 */
interface ProductDescriptionInteractor
