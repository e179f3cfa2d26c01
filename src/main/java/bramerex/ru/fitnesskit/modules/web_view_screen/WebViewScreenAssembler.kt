package bramerex.ru.fitnesskit.modules.web_view_screen

import bramerex.ru.fitnesskit.modules.web_view_screen.presenter.WebViewScreenPresenter
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment

class WebViewScreenAssembler {

    fun assemble(view: WebViewScreenFragment) {
        view.presenter = object : WebViewScreenPresenter {}
    }
}
