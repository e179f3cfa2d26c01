/*
 * Shows one message in full, using the messages presenter's current message. Its title goes in the
 * toolbar, and its description is shown with phone numbers turned into clickable links that start
 * a call. When there is no current message, initViews stops early and onResume posts a back press
 * to leave the screen.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;
import bramerex.ru.fitnesskit.util.PhoneUtils;

public class MessageFullFragment extends BaseFragment<MessagesPresenter> implements MessagesView {

    /**
     * Set in initViews when there is no current message; onResume reads it to decide whether to
     * navigate back.
     */
    private boolean shouldBackToMessages = false;

    @Override
    protected void requestData() {
    }

    @Override
    public void updateView() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.message_full;
    }

    @Override
    protected boolean shouldShowNotificationsView() {
        return false;
    }

    @Override
    protected void initPresenter() {
        presenter = ((FitnessKitApp) getActivity().getApplication()).components().messagesComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected void initViews(View view) {
        if (presenter.getCurrentMessageData() == null) {
            shouldBackToMessages = true;
            return;
        }
        setToolbarTitle(presenter.getCurrentMessageData().title);
        TextView bodyTextView = (TextView) view.findViewById(R.id.body);

        // The lambda returns Unit.INSTANCE because the phone helper is a Kotlin object. The cast
        // relies on the helper returning a SpannableString, and the movement method set below is
        // what lets the link spans receive taps.
        bodyTextView.setText((SpannableString) PhoneUtils.INSTANCE.addLinkSpanToPhones(presenter.getCurrentMessageData().description, result -> {
            call(result.getValue());
            return Unit.INSTANCE;
        }), TextView.BufferType.SPANNABLE);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBackToMessages) {
            // Posting defers the back press until the current onResume has finished, instead of
            // navigating during the lifecycle callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                }
            });
        }
    }
}
