package bramerex.ru.fitnesskit.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import bramerex.ru.fitnesskit.app.FragmentNavigator;

/**
 * Screen-side actions a presenter may request, whatever fragment implements them.
 */
public interface BaseView {

    void showAlert(String title, String message);

    void start(Intent intent);

    void openUrl(String url);  // open url with the system handler

    void openUrlExternal(String url); // open url in a custom browser tab

    void openUrlInternal(@NonNull String title, @NonNull String url); // open url in-app

    void call(String phone);

    void back();

    void reload();

    void showProgressBar();

    void hideProgressBar();

    /**
     * Used for in-app screen changes; may return null.
     */
    FragmentNavigator getFragmentNavigator();

    /**
     * Shows a generic error alert without a title.
     */
    void showCommonErrorMessage();

    void showToast(String message);
}
