/*
 * Builds the bottom tab bar and connects it to the side-menu presenter. initBottomNavigationBar
 * must come before any other call. It injects the presenter, registers this bar and the navigator
 * with it, colours the bar from Settings, adds tabs from SideMenuSettings.items and requests
 * unread counts. A tab tap reaches the presenter as the tab's item id. The presenter answers
 * through the SideMenuView methods, of which only updateView changes anything here: it shows or
 * hides the activity's chat indicator.
 */
package bramerex.ru.fitnesskit.app.menu.view;

import android.content.res.ColorStateList;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.util.List;

import javax.inject.Inject;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.MoreSettings;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.menu.presenter.BadgeData;
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;

/**
 * Tab bar of the first TAB_BAR_ITEMS_COUNT menu items, with "More" at MORE_TAB_NUMBER; each tab's id
 * is its module type.
 */
public class BottomNavigationBar implements SideMenuView {

    private final BottomNavigationBarActivity activity;
    private final FragmentNavigator navigator;

    /**
     * Null until the injection in initBottomNavigationBar, so onBackPressed and updateView need
     * that call first.
     */
    @Inject
    public SideMenuPresenter presenter;

    private BottomNavigationView bottomNavigationBar;

    public BottomNavigationBar(BottomNavigationBarActivity activity, FragmentNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    public BottomNavigationView getBottomNavigationBar() {
        return bottomNavigationBar;
    }

    public void initBottomNavigationBar() {
        FitnessKitApp.components(activity).sideMenuComponents().presenter().inject(this);
        presenter.setView(this);
        presenter.setNavigator(navigator);

        bottomNavigationBar = activity.findViewById(R.id.bottomNavigationBar);
        bottomNavigationBar.setBackgroundColor(Settings.NAVIGATION_BAR_COLOR);
        // The first matching state wins, so the checked entry must come before the empty one,
        // which matches every state. Selected tabs get COLOR_PRIMARY; all others get
        // NAVIGATION_BAR_TEXT_COLOR.
        ColorStateList tint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Settings.COLOR_PRIMARY, Settings.NAVIGATION_BAR_TEXT_COLOR});
        bottomNavigationBar.setItemIconTintList(tint);
        bottomNavigationBar.setItemTextColor(tint);
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        Menu menu = bottomNavigationBar.getMenu();
        List<MenuItem> items = SideMenuSettings.items;
        // There are never more tabs than items. With no items, More is the only tab.
        int tabs = Math.min(Settings.TAB_BAR_ITEMS_COUNT, items.size());
        // The loop runs once past the last item so that More can still be added after it. Example:
        // 6 items, TAB_BAR_ITEMS_COUNT 4 and MORE_TAB_NUMBER 2 give tabs 4 and the order item0,
        // item1, More, item2, item3. With MORE_TAB_NUMBER 9, More is added at i = 4, after item3.
        for (int i = 0; i <= tabs; i++) {
            // More is inserted before the item at its index. The index is clamped to tabs, so a
            // too-large MORE_TAB_NUMBER still places it last.
            if (i == Math.min(Settings.MORE_TAB_NUMBER, tabs)) {
                menu.add(Menu.NONE, ModuleTypes.MORE, Menu.NONE, MoreSettings.MORE_TITLE).setIcon(R.drawable.more);
            }
            if (i < tabs) {
                MenuItem item = items.get(i);
                menu.add(Menu.NONE, item.getType(), Menu.NONE, item.getName()).setIcon(item.getImage());
            }
        }
        bottomNavigationBar.setOnNavigationItemSelectedListener(item -> {
            // The More list opens modules through its own presenter, so this one may still hold More.
            if (item.getItemId() == ModuleTypes.MORE) presenter.pressedBack();
            presenter.menuItemSelected(item.getItemId());
            return true;
        });
        // Badges are asked again on each change of screen (after reading, after logout).
        activity.getSupportFragmentManager().addOnBackStackChangedListener(presenter::requestUnreadMessages);
        // The back-stack listener fires only on later changes, so the first counts are requested
        // here.
        presenter.requestUnreadMessages();
    }

    public void onBackPressed() {
        presenter.pressedBack();
    }

    @Override
    public void showClub(String clubTitle) {
    }

    @Override
    public void updateNotificationCount(int count) {
    }

    @Override
    public void updateView() {
        // A non-null chat badge from the presenter means new chat messages are waiting.
        BadgeData chat = presenter.getChatBadgeData();
        if (chat != null) {
            activity.showChatIndicator();
        } else {
            activity.hideChatIndicator();
        }
    }

    @Override
    public void updateOnlineCount(int count) {
    }
}
