/*
 * Shows a scrolling list of posts held by VKPresenter and asks the presenter for more as the user
 * scrolls. The presenter comes from the application's component graph and gets this fragment as
 * its view; the adapter reads posts through that same presenter, so the presenter has to be set
 * before initViews builds the adapter. Each request ends in updateView, which refreshes the list,
 * closes the progress dialog and shows an error label when the presenter holds no posts; sharing a
 * row builds text from that post's link.
 */
package bramerex.ru.fitnesskit.modules.news.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.yandex.metrica.YandexMetrica;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;
import bramerex.ru.fitnesskit.util.CommonUtils;

public class VKFragment extends BaseFragment<VKPresenter> implements VKView, View.OnClickListener, VKPostAdapter.ShareCallback {
    private ListView listView;
    private View rootView;
    public static final String TAG = "VKFragment";
    private VKPostAdapter vkPostAdapter = null;

    private Button buttonOnFooter;
    private View listViewFooter;

    @Override
    protected void initPresenter() {
        presenter = ((FitnessKitApp) getActivity().getApplication()).components().vkComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected void requestData() {
        presenter.requestPosts();
        // The dialog opened here is closed in updateView once the presenter reports back.
        progressDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.vk_news_fragment;
    }

    @Override
    protected void initViews(View view, LayoutInflater inflater) {
        setToolbarTitle(getString(R.string.news_toolbar_title_news));
        listView = (ListView) view.findViewById(R.id.list_view);
        vkPostAdapter = new VKPostAdapter(getActivity(), presenter, this);
        listView.setAdapter(vkPostAdapter);
        progressDialogFragment.setCancelable(true);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at -1 so the first time the end of the list is visible a request is made,
            // even for an empty list where 0 + 0 equals a total of 0.
            private int currentLastVisibleItemIndex = -1;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisibleItemIndex = firstVisibleItem + visibleItemCount;
                // onScroll fires many times for the same position, so a request goes out only when
                // the end is reached at a new index: with 10 items, 6 + 4 = 10 triggers once, and
                // the next request waits until the list grows and 20 is reached.
                if(lastVisibleItemIndex == totalItemCount && currentLastVisibleItemIndex != lastVisibleItemIndex) {
                    currentLastVisibleItemIndex = lastVisibleItemIndex;
                    presenter.requestPosts();
                }
            }
        });
    }

    private View createFooter(LayoutInflater inflater) {
        return inflater.inflate(R.layout.vk_news_footer, null);
    }

    @Override
    public void onClick(View view) {
        presenter.requestPosts();
    }


    @Override
    public void updateView() {
        vkPostAdapter.notifyDataSetChanged();
        progressDialogFragment.dismiss();
        if(presenter.getPostsCount() == 0)
            addErrorLabel(getString(R.string.news_no_connection));
        else
            removeErrorLabel();
    }

    @Override
    public void shareClicked(int position) {
        YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS);
        CommonUtils.share(VKNewsSettings.SHARE_TEXT + " " + presenter.getPostData(position).getLink(), getActivity());
    }

}
