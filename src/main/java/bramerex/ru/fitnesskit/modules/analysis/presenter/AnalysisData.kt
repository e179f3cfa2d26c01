/*
 * Plain title and file URL pair shown for each analysis row.
 */
package bramerex.ru.fitnesskit.modules.analysis.presenter

class AnalysisData(val title: String, val fileUrl: String)
