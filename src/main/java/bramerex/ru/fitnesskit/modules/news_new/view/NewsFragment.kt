/*
 * Shows the news feed. The presenter pushes items through showData into a list that the adapter
 * reads. Description rows call back into getSpannableString to turn raw post text into a spanned
 * string. That method first rewrites the text, then sets phone, VK, web-link and hashtag spans,
 * all located in the final text.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.stfalcon.imageviewer.StfalconImageViewer
import com.yandex.metrica.YandexMetrica
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.news_new.assembler.NewsAssembler
import bramerex.ru.fitnesskit.modules.news_new.presenter.NewsPresenter
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.span.PhoneClickableSpan
import bramerex.ru.fitnesskit.util.CommonUtils

class NewsFragment : BaseFragment<NewsPresenter>(), NewsView{


    //region VARIABLES

    private val adapter by lazy(NewsAdapterInit(this))
    /**
     * The adapter was built over this same object, so showData changes it in place instead of
     * reassigning it.
     */
    internal var list: MutableList<Any> = mutableListOf()

    //endregion

    //region PRIVATE_METHODS

    fun getSpannableString(text: String): SpannableString{


        var vkText = text
        // Matches mentions such as [club42|Gym]: id or club, optional digits, a bar, then the
        // shortest name up to the first closing bracket.
        val patternVK = """\[(id|club)\d*\|.+?\]""".toRegex()
        val dataVkList = mutableListOf<String>()
        if (patternVK.containsMatchIn(text)) {
            val listDataVk = patternVK.findAll(text)
                .map { x -> x.value }
                .toList()

            // For [club42|Gym], split gives "[club42" and "Gym]", so href is the vk.com prefix
            // plus club42 and name is Gym. replaceFirst swaps the first remaining mention, which
            // is this one because earlier mentions are already replaced. The entry "Gym|" plus
            // href is saved for setVkLinks.
            listDataVk.forEach {
                var match = it.split("|")
                var href = "https://vk.com/" + match[0].substring(1)
                var name = match[1].replace("]", "")

                vkText = patternVK.replaceFirst(vkText, name)
                dataVkList.add("$name|$href")
            }
        }


        // replace www.link.com/ -> www.link.com
        val patternWebURL = Patterns.WEB_URL
        var dataWebList = patternWebURL.toRegex().findAll(vkText)
                .map { x -> x.value }
                .toList()

        // Removes the slash that directly follows each matched URL. This must finish before the
        // spannable is built, because every span offset refers to the final text.
        dataWebList.withIndex().forEach {
            vkText = vkText.replace("${it.value}/", it.value)
        }

        var spannableString = SpannableString(vkText)

        // Ищем и подсвечиваем телефонные ссылки
        listOf(
            """(\+7|7|8)[-\s]*\(*\d{3}\)*[-\s]*\d{3}[-\s]*\d{2}[-\s]*\d{2}""".toRegex(),
        ).forEach { regex ->
            regex.findAll(vkText)
                .forEach {result ->
                    // При клике на телефон...
                    val callback: () -> Unit = {
                        call(result.value)
                    }

                    // Phones are +7, 7 or 8 followed by 3, 3, 2 and 2 digits, with optional
                    // spaces, dashes or parentheses. range.last is inclusive, so 1 is added to get
                    // the exclusive end.
                    spannableString.setSpan(PhoneClickableSpan(callback),
                        result.range.first,
                        result.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }



        // IMPORTANT: если список не пустой, значит назвы vk точно были, вот эгими патернами проходимся по тексту
        // и устанавливаем нужные span
        setVkLinks(spannableString, dataVkList)

        // Проверяем на наличие веб ссылок
        setAllWebLinks(spannableString)

        // Проверяем на наличие хэш тегов
        setHashTagsSpan(spannableString)

        return spannableString
    }

    /**
     * Each saved name is searched for from the end of the previous one, so repeated names get
     * spans in text order, and each span opens its saved href.
     */
    private fun setVkLinks(spannable: SpannableString, dataVkList: MutableList<String>){

        var offset = 0

        for(data in dataVkList){
            val nameVKLink = data.substring(0, data.indexOf("|"))
            val actualVKLink = data.substring(data.indexOf("|") + 1)

            val startIndex = spannable.indexOf(nameVKLink, offset)
            val endIndex = startIndex + nameVKLink.length

            spannable.setSpan(URLSpan(actualVKLink), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            offset = endIndex

        }

    }

    private fun setAllWebLinks(spannable: SpannableString){

        var offset = 0

        val webUrlRegExList = getSpanList(Patterns.WEB_URL.toRegex(), spannable)

        for(webLink in webUrlRegExList){

            val startIndex = spannable.indexOf(webLink, offset)
            val endIndex = startIndex + webLink.length

            offset = endIndex

            var webLinkToClick = spannable.subSequence(startIndex, endIndex).toString()
            if (!webLinkToClick.contains("http")) {
                webLinkToClick = "https://$webLinkToClick"
            }

            spannable.setSpan(URLSpan(webLinkToClick), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

    }

    /**
     * Hashtags, meaning # followed by word characters, are only greyed and are found in order from
     * the previous end.
     */
    private fun setHashTagsSpan(spannable: SpannableString){

        var offset = 0
        val hashTagsRegExList = getSpanList("""#(\w+)""".toRegex(), spannable)

        for(hashTag in hashTagsRegExList){

            val startIndex = spannable.indexOf(hashTag, offset)
            val endIndex = startIndex + hashTag.length

            spannable.setSpan(ForegroundColorSpan(Color.GRAY), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            offset = endIndex

        }

    }

    /**
     * Returns every regex match in the plain text, in order; callers locate each match themselves.
     */
    private fun getSpanList(regExp: Regex, spannable: SpannableString): List<String>{
        return spannable.toString()
            .let { text -> regExp.findAll(text).map { x -> x.value }.toList() }
    }

    fun showPopupMenu(view: View, link: String){

        val menu = PopupMenu(requireContext(), view)

        menu.setOnMenuItemClickListener(object: PopupMenu.OnMenuItemClickListener {

            override fun onMenuItemClick(item: MenuItem): Boolean {
                // open_item shows the link as the only image in a viewer that loads it with Glide.
                // share_item reports the event and shares the share text plus the link. Other ids
                // return false.
                return when (item.itemId) {
                    R.id.open_item -> {
                        StfalconImageViewer.Builder<String>(context, mutableListOf(link)) { view, arg ->
                            GlideApp.with(requireContext()).load(arg).into(view)
                        }.show()
                        true
                    }
                    R.id.share_item -> {
                        YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS)
                        CommonUtils.share(VKNewsSettings.SHARE_TEXT + " " + link, activity)
                        true
                    }
                    else -> false
                }
            }
        })

        menu.inflate(R.menu.news_popup_menu)
        menu.show()
    }

    //endregion

    //region OVERRIDE_METHODS

    override fun initPresenter() {
        NewsAssembler().assemble(this)
    }

    override fun requestData() = presenter.fetchNewsPosts()

    override fun getLayoutResource(): Int = R.layout.news_fragment

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Новости")
        // First access creates the adapter through NewsAdapterInit and attaches it to rvNews.
        adapter.into(requireView().findViewById(R.id.rvNews))
    }

    //endregion

    //region VIEW

    override fun showData(data: List<Any>) {
        // Replaces the contents in place and redraws all rows.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun showErrorScreen() = addErrorScreen(getString(R.string.news_feed_not_available), R.drawable.ic_noun)

    //endregion

}
