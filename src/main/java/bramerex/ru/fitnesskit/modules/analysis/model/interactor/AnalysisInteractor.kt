/*
 * Analysis interactor contract built on the database, with AnalysisInteractorOutput as its output
 * type.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class AnalysisInteractor(db: DB) : BaseInteractor<AnalysisInteractorOutput>(db) {

    abstract fun loadAnalysis()
}
