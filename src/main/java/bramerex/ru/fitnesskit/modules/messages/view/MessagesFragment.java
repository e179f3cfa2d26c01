/*
 * Lists messages with a MessagesAdapter bound to the messages presenter. requestData asks the
 * presenter to load messages, and updateView, part of MessagesView, switches the empty-state label
 * on or off and refreshes the list. Tapping a row forwards only its position to the presenter.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;

public class MessagesFragment extends BaseFragment<MessagesPresenter> implements MessagesView {

    private ListView listView;
    private MessagesAdapter adapter;

    @Override
    protected void requestData() {
        presenter.requestMessages();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.messages_fragment;
    }

    @Override
    public void updateView() {
        // The adapter is created in initViews, so updateView is valid only after initViews has
        // run; before that, adapter is null.
        int count = presenter.getMessagesCount();
        // With no messages the adapter is refreshed too, so rows drawn before are cleared.
        if (count == 0) {
            addErrorLabel(getString(R.string.messages_text_no_messages));
            adapter.notifyDataSetChanged();
        } else {
            removeErrorLabel();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean shouldShowNotificationsView() {
        return false;
    }

    @Override
    protected void initPresenter() {
        // The presenter comes from the same component path that MessageFullFragment uses, and each
        // fragment registers itself as the presenter's view when it initializes.
        presenter = ((FitnessKitApp) getActivity().getApplication()).components().messagesComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected void initViews(View view) {
        // setup titles
        setToolbarTitle(getString(R.string.messages_text_notifications));
        showToolbarBackButton(true);

        listView = (ListView) view.findViewById(R.id.list_view);
        // The adapter keeps the presenter, not a data list, so each refresh reads the presenter's
        // current messages.
        adapter = new MessagesAdapter(getContext(), presenter);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                // The presenter maps the tapped position to the message itself, matching the
                // positions the adapter uses for getItem.
                presenter.messageTapped(position);
            }
        });

    }
}
