/*
 * Wires the news screen for one fragment: the shared database from the app's component graph and a
 * DTO mapper go into a new interactor, which goes with a UI mapper and the fragment itself into a
 * presenter that is stored on the fragment.
 */
package bramerex.ru.fitnesskit.modules.news_new.assembler

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.news_new.model.interactor.NewsInteractor
import bramerex.ru.fitnesskit.modules.news_new.model.interactor.NewsInteractorImpl
import bramerex.ru.fitnesskit.modules.news_new.model.mapper.NewsDtoMapper
import bramerex.ru.fitnesskit.modules.news_new.model.mapper.NewsDtoMapperImpl
import bramerex.ru.fitnesskit.modules.news_new.presenter.NewsPresenterImpl
import bramerex.ru.fitnesskit.modules.news_new.presenter.mapper.NewsUIMapper
import bramerex.ru.fitnesskit.modules.news_new.presenter.mapper.NewsUIMapperImpl
import bramerex.ru.fitnesskit.modules.news_new.view.NewsFragment
import bramerex.ru.fitnesskit.modules.news_new.view.NewsView

class NewsAssembler {
    fun assemble(view: NewsFragment){
        // Reads view.context, so call this only after the fragment is attached to a context.
        val db: DB = FitnessKitApp.components(view.context).appComponent().db()
        val mapper: NewsDtoMapper = NewsDtoMapperImpl()
        val interactor: NewsInteractor = NewsInteractorImpl(db, mapper)
        val newsUIMapper: NewsUIMapper = NewsUIMapperImpl()
        val newsView: NewsView = view
        view.presenter = NewsPresenterImpl(interactor, newsUIMapper, newsView)
    }
}
