/*
 * Navigation contract that opens an analysis from its title and URL.
 */
package bramerex.ru.fitnesskit.modules.analysis.router

interface AnalysisRouter {

    fun openAnalysisDescription(title: String, url: String)
}
