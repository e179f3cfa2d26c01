/*
 * Binds the product interactor contract to the base interactor and database; it adds no members.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

class ProductDescriptionInteractorImpl(db: DB) : BaseInteractor<ProductDescriptionInteractorOutput>(db), ProductDescriptionInteractor
