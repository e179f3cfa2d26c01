/*
 * Base class for fragments that share one layout shell and a set of helpers. onCreateView wraps
 * the subclass layout in base_fragment next to an error label, then runs the initPresenter and
 * initViews hooks. onViewCreated then runs initViewsKotlin and requestData. onDestroyView drops
 * the view references and detaches the presenter from this view. The toolbar helpers pass calls to
 * MainActivity and report any other host to ErrorHandler. The error helpers swap the content out
 * for a label or an icon screen and back. The BaseView actions cover dialogs, toasts, URLs,
 * dialing and navigation.
 */
package bramerex.ru.fitnesskit.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.metrica.YandexMetrica;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment;
import bramerex.ru.fitnesskit.util.UIUtils;

public abstract class BaseFragment<Presenter> extends Fragment implements BaseView {

    public static final String TAG = "BaseFragment";
    protected TextView errorLabel;
    protected ProgressDialogFragment progressDialogFragment;
    private ViewGroup containerView;
    private View view;
    /**
     * Set together with hiddenView by addErrorScreen and cleared together by removeErrorScreen.
     */
    private View layoutErrorLabelWithIcon = null;
    private View hiddenView = null;
    /**
     * Holds the last title passed to either setToolbarTitle overload.
     */
    private String toolbarTitle = "";

    /**
     * Set by setPresenter or by a subclass in initPresenter. clearPresenter only acts on it when
     * it is a BasePresenter.
     */
    public Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setCancelable(true);
        // The fragment instance, with its progress dialog and presenter, is kept across
        // configuration changes, while its views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void showProgressBar() {
        // A non-null manager means the dialog is already added, so it is never shown twice.
        if (progressDialogFragment.getFragmentManager() != null) return;
        progressDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void hideProgressBar() {
        // Dismissing is skipped when the dialog was never shown or is already gone.
        if (progressDialogFragment.getFragmentManager() == null) return;
        progressDialogFragment.dismiss();
    }

    protected abstract int getLayoutResource();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts are inflated without attaching, and the subclass view is added into the
        // shell by hand, so it sits next to the shell's error views.
        containerView = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
        view = inflater.inflate(getLayoutResource(), container, false);
        containerView.addView(view);
        errorLabel = containerView.findViewById(R.id.error_label);
        layoutErrorLabelWithIcon = containerView.findViewById(R.id.LayoutErrorLabelWithIcon);
        // The presenter is set up before the views so that initViews can use it. Both overloads
        // run, so a subclass may override either one.
        initPresenter();
        initViews(view);
        initViews(view, inflater);
        return containerView;
    }

    protected void initPresenter() {
    }

    protected void initViews(View rootView) {
    }

    protected void initViews(View rootView, LayoutInflater inflater) {
    }

    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            // Uses the focused view's window token. With nothing focused, the keyboard is left as
            // it is.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewsKotlin(view, savedInstanceState);
        // Data is requested only after every view hook has run.
        requestData();
    }

    protected void initViewsKotlin(View view, @Nullable Bundle savedInstanceState) {
    }

    protected void requestData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
        // Nulling containerView makes addErrorLabel do nothing once the views are gone.
        containerView = null;
        clearPresenter();
    }

    protected void clearPresenter() {
        // Only BasePresenter presenters are detached; any other type, or null, is left as is.
        // A shared presenter that another screen has taken since keeps that screen.
        if (presenter == null || !(presenter instanceof BasePresenter) || ((BasePresenter) presenter).getView() != this) {
            return;
        }
        ((BasePresenter) presenter).setView(null);
    }

    /**
     * An empty name makes the int overload of setToolbarTitle report the title itself as the
     * screen.
     */
    protected String getScreenName() {
        return "";
    }

    protected void yandexMetricaEvent(String screenName) {
        // The event name is MetricaEvent.OPEN_SCREEN followed directly by the screen name.
        YandexMetrica.reportEvent(MetricaEvent.OPEN_SCREEN + screenName);
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, Settings.NAVIGATION_BAR_COLOR);
    }

    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    /**
     * Unlike the int overload, this one reports no analytics event and takes the notification flag
     * from the caller.
     */
    protected void setToolbarTitle(String title, boolean showNotificationView) {
        toolbarTitle = title;
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setToolbar(title, Settings.NAVIGATION_BAR_COLOR, showNotificationView);
        } else new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
    }

    protected void hideToolbar(){
        // Color.TRANSPARENT is an int, so this goes through the overload that reports an event.
        // With no screen name, the event is OPEN_SCREEN followed by an empty title.
        setToolbarTitle("", Color.TRANSPARENT);
    }

    protected void makeToolbarInvisible() {
        getActivity().findViewById(R.id.toolbarLayout).setVisibility(View.INVISIBLE);
    }

    protected void increaseContentFrameSize() {
        View contentFrame = getActivity().findViewById(R.id.content_frame);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        // A negative top margin equal to the action bar height pulls the content up under the
        // toolbar. For example, a 56 px bar gives -56. The cast needs the frame's parent to be a
        // RelativeLayout.
        int topMarginNegativeToolBarHeight = -UIUtils.getActionBarHeight(getActivity());
        layoutParams.topMargin = topMarginNegativeToolBarHeight;
        contentFrame.setLayoutParams(layoutParams);
    }

    protected void returnBackContentFrameSize() {
        View contentFrame = getActivity().findViewById(R.id.content_frame);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        // Setting the margin to 0 undoes increaseContentFrameSize.
        layoutParams.topMargin = 0;
        contentFrame.setLayoutParams(layoutParams);
    }

    protected void bringContentFrameOnTopOfToolbar() {
        View contentFrame = getActivity().findViewById(R.id.content_frame);
        // bringToFront raises the frame above its siblings within the same parent.
        contentFrame.bringToFront();
    }

    protected void bringToolbarOnTopOfContent() {
        View toolbarFrame = getActivity().findViewById(R.id.toolbarLayout);
        toolbarFrame.bringToFront();
    }

    protected void setToolbarTitle(String title, int backgroundColor) {
        toolbarTitle = title;
        // If getScreenName returns "Clubs", the event uses "Clubs" whatever the title is. If it
        // returns an empty string, the title is used.
        if (getScreenName().isEmpty()) yandexMetricaEvent(title);
        else yandexMetricaEvent(getScreenName());
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setToolbar(title, backgroundColor, shouldShowNotificationsView());
        } else new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
    }

    protected void addViewToToolbar(View view) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).addViewsToRight(view);
        } else new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
    }

    protected void addTrainerViewToToolbar(
            @Nullable String trainerImageUrl,
            @Nullable String title,
            @Nullable String subtitle,
            @Nullable Function0<Unit> invokeOnClick
    ) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).addTrainerViewToCenter(
                    trainerImageUrl,
                    title,
                    subtitle,
                    invokeOnClick
            );
        } else new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
    }

    @kotlin.Deprecated(message = "Deprecated in Surgut design")
    protected void setDropDownViewHeader(View view, View chevronView, View barChartView) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setDropDownHeader(view, chevronView, barChartView);
        } else new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
    }

    protected void showToolbarBackButton(@NonNull Boolean isVisible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showToolbarBackButton(isVisible);
        } else new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
    }

    protected boolean shouldShowNotificationsView() {
        // Default for the int overload of setToolbarTitle; subclasses can override it per screen.
        return Settings.IS_NOTIFICATIONS_VIEW_VISIBLE;
    }

    @Override
    public void showAlert(String title, String message) {
        TextView customTitleView = UIUtils.getAlertCustomTitle(getContext());
        customTitleView.setText(title);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // An empty title leaves the dialog without a custom title, which is how
        // showCommonErrorMessage shows only a message.
        if (!title.isEmpty()) {
          builder.setCustomTitle(customTitleView);
        }
        builder.setMessage(message);
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(R.string.alert_positive_button_good, null);
        builder.create().show();
    }

    @Override
    public void showCommonErrorMessage() {
        showAlert("", Settings.COMMON_ERROR_MESSAGE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void addErrorLabel(String error) {
        // Does nothing while detached from an activity or after the views are destroyed.
        if (this.getActivity() == null) return;
        if (containerView != null) {
            errorLabel.setVisibility(View.VISIBLE);
            errorLabel.setText(error);
            // Hides the subclass content. removeErrorLabel reverses this and needs the views to
            // still exist.
            view.setVisibility(View.GONE);
        }
    }

    protected void removeErrorLabel() {
        errorLabel.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    protected void addErrorScreen(@NonNull String errorString, @DrawableRes int iconId) {
        // By default the whole subclass view is hidden and the error screen is added to the shell.
        addErrorScreen(errorString, iconId, view, containerView);
    }

    protected void addErrorScreen(
            @NonNull String errorString,
            @DrawableRes int iconId,
            View hiddenView,
            ViewGroup contentView
    ) {
        if (this.getActivity() == null) return;
        if (contentView != null) {
            // Each call inflates and adds a new error layout, and the field keeps only the latest
            // one.
            layoutErrorLabelWithIcon = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.error_label_with_icon, contentView, false);

            contentView.addView(layoutErrorLabelWithIcon);

            TextView errorText = layoutErrorLabelWithIcon.findViewById(R.id.textError);
            ImageView errorImage = layoutErrorLabelWithIcon.findViewById(R.id.imageError);

            errorImage.setImageResource(iconId);
            errorText.setText(errorString);

            // Kept so that removeErrorScreen can make it visible again.
            this.hiddenView = hiddenView;
            this.hiddenView.setVisibility(View.GONE);

            layoutErrorLabelWithIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void removeErrorScreen() {
        // Without an error screen this does nothing. Otherwise the layout is removed from whatever
        // parent it was added to.
        if (layoutErrorLabelWithIcon == null) return;
        ViewGroup parent = (ViewGroup) layoutErrorLabelWithIcon.getParent();
        parent.removeView(layoutErrorLabelWithIcon);
        hiddenView.setVisibility(View.VISIBLE);
        hiddenView = null;
        layoutErrorLabelWithIcon = null;
    }

    @Override
    public FragmentNavigator getFragmentNavigator() {
        // The cast requires the host to be MainActivity.
        return ((MainActivity) getActivity()).getNavigator();
    }

    @Override
    public void start(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        // ACTION_VIEW lets the system pick the app that handles the URL.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openUrlExternal(String url) {
        Context context = getContext();
        if (context == null) return;
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the URL in a Custom Tab. Nothing happens when the fragment is detached.
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    @Override
    public void openUrlInternal(@NotNull String title, @NotNull String url) {
        FragmentNavigator fragmentNavigator = getFragmentNavigator();
        if (fragmentNavigator == null) return;
        // The page opens as a WebViewScreenFragment inside the app through the navigator.
        fragmentNavigator.changeFragment(WebViewScreenFragment.Companion.newInstance(url, title));
    }

    @Override
    public void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, such as "tel:123", without
        // placing the call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void back() {
        // Hands the request to the activity's own back handling.
        getActivity().onBackPressed();
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void reload() {
    }
}
