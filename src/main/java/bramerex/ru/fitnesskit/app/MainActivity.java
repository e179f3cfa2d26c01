/*
 * Main screen that hosts the fragment navigator and the side menu and picks the first screen from
 * the launching intent. Notification intents open the messages or chat rooms screen; otherwise the
 * first side-menu item opens, but only on a fresh start. Back presses are posted to the message
 * queue and run only while the activity is resumed; a press that arrives while paused is replayed
 * in onResume.
 */
package bramerex.ru.fitnesskit.app;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu;

public class MainActivity extends ToolbarActivity {

    private SideMenu sideMenu;
    private FragmentNavigator navigator;
    private ViewGroup rootLayout;
    private boolean isResumed = false;
    private boolean hasPendingBackPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getLayoutResource, so subclasses can swap it while keeping
        // R.id.full_frame.
        super.setContentView(getLayoutResource());
        rootLayout = findViewById(R.id.full_frame);
        initToolbar();
        // The navigator must exist before createMenu, because SideMenu is built with it.
        navigator = createFragmentNavigator();
        createMenu();
        final String intentId = getIntent().getAction();
        if (intentId != null && intentId.equals(FitnessKitApp.BASE_NOTIFICATION)) {
            openNotificationsFragment();
        } else if (intentId != null && intentId.equals(FitnessKitApp.CHAT_NOTIFICATION)) {
            if (getIntent().getExtras() != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    if (key.equals("room_id")) {
                        String value = (String) getIntent().getExtras().get(key);
                        Integer.valueOf(value);
                        openChatFragment();
                        Log.d("NotificationTag", key + "____" + value);
                    }
                }
            }
        } else if (savedInstanceState == null) {
            //Первый фрагмент открываем,
            //только если нет сохранённого состояния.
            //В противном случае (например, через push-уведомление)
            //первый фрагмент не открываем.
            openFirstFragment();
        }
    }

    /**
     * Goes through the side-menu presenter so the menu and the screen stay in step;
     * SideMenuSettings.items must not be empty.
     */
    protected void openFirstFragment() {
        FitnessKitApp.components(this).sideMenuComponents().presenter().presenter()
                .menuItemSelected(SideMenuSettings.items.get(0).getType());
    }

    protected void openChatFragment() {
        navigator.openChatRooms();
    }

    protected void openNotificationsFragment() {
        navigator.navigateToMessages();
    }

    public void showNotificationsIndicator() {
    }

    public void showChatIndicator() {
    }

    public void hideNotificationsIndicator() {
    }

    public void hideChatIndicator() {
    }

    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    protected void createMenu() {
        sideMenu = new SideMenu(this, navigator);
        sideMenu.initSideMenu();
    }

    @Override
    public void onBackPressed() {
        // Deferred with a Handler; if the activity is not resumed when the Runnable runs, the
        // press is recorded rather than dropped.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                //постановка в очередь
                if (isResumed) {
                    // Runs first, so with one entry left, super.onBackPressed has no fragment
                    // entry to pop and falls through to the default activity back handling.
                    popBackStackIfLastItemRemained();
                    MainActivity.super.onBackPressed();
                    if (sideMenu != null) {
                        sideMenu.onBackPressed();
                    }
                } else {
                    hasPendingBackPressed = true;
                }
            }
        });
    }

    /**
     * popBackStackImmediate runs the pop synchronously, so the count has already changed before
     * the super call that follows.
     */
    private void popBackStackIfLastItemRemained() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    protected FragmentNavigator createFragmentNavigator() {
        return new FragmentNavigator(this, getSupportFragmentManager());
    }

    public FragmentNavigator getNavigator() {
        return navigator;
    }

    public void openSideMenu() {
        sideMenu.open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Replays a back press recorded while paused; onBackPressed posts again, and by then
        // isResumed is true.
        if (hasPendingBackPressed) {
            onBackPressed();
            hasPendingBackPressed = false;
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a back press posted during pausing is deferred instead
        // of handled.
        isResumed = false;
        super.onPause();
    }
}
