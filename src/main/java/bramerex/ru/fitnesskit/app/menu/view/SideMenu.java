/*
 * Sets up the navigation drawer. The constructor only looks up the drawer and its list in the
 * activity, and initSideMenu must be called afterwards. initSideMenu injects and wires the
 * presenter, fills the list through a LeftMenuAdapter, sends item taps to the presenter and adds a
 * toolbar toggle. Each time the drawer opens, the unread message count is requested again. The
 * presenter calls back through the SideMenuView methods, and updateView refreshes the list.
 */
package bramerex.ru.fitnesskit.app.menu.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import javax.inject.Inject;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;

public class SideMenu implements SideMenuView {

    private MainActivity activity;
    private FragmentNavigator navigator;

    @Inject
    SideMenuPresenter presenter;

    private DrawerLayout drawer;
    private ListView menuListView;

    private TextView name;
    private TextView address;

    private LeftMenuAdapter adapter;

    /**
     * The activity's content view must already be set, or both lookups return null. The presenter
     * stays null until initSideMenu runs.
     */
    public SideMenu(MainActivity activity, FragmentNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;

        menuListView = activity.findViewById(R.id.menu_list_view);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * initPresenter must come first because the injected presenter field is null until then. The
     * unread request is made before the adapter exists, which is why updateView checks for null.
     */
    public void initSideMenu() {
        initPresenter();
        presenter.requestUnreadMessages();

        View headerView = LayoutInflater.from(activity).inflate(R.layout.side_menu_header, null);
        // Passing false makes the header unselectable, but it still takes list position 0.
        menuListView.addHeaderView(headerView, null, false);

        adapter = new LeftMenuAdapter(activity, presenter);
        menuListView.setAdapter(adapter);

        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count the header. With one header, a tap on the first menu row
                // arrives as position 1 and is passed on as 0, so the presenter gets adapter
                // indexes.
                position -= menuListView.getHeaderViewsCount();
                presenter.onItemClick(parent, view, position, id);
                drawer.closeDrawers();
            }
        });

        addHomeButton();
    }

    private void initPresenter() {
        FitnessKitApp app = (FitnessKitApp) activity.getApplication();
        // Filling the @Inject presenter field here must happen before setView and setNavigator
        // below.
        app.components().sideMenuComponents().presenter().inject(this);
        presenter.setView(this);
        presenter.setNavigator(navigator);
    }

    public void onBackPressed() {
        presenter.pressedBack();
    }

    private void addHomeButton() {
        // The activity must already have a support action bar set, because each call here
        // dereferences it.
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);

        addActionBarDrawerToggle();
    }

    private void addActionBarDrawerToggle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        ActionBarDrawerToggle actionBarDrawerToggle =
                new ActionBarDrawerToggle(activity,
                        drawer,
                        toolbar,
                        R.string.open,
                        R.string.close);

        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        // syncState makes the indicator match whether the drawer is currently open or closed.
        actionBarDrawerToggle.syncState();

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Refreshes the unread count on every full open, not only once at init.
                presenter.requestUnreadMessages();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void showClub(String clubTitle) {

    }

    @Override
    public void updateNotificationCount(int count) {

    }

    @Override
    public void updateView() {
        // Guards calls made before initSideMenu has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void open() {
        drawer.openDrawer(Gravity.LEFT);
    }

    @Override
    public void updateOnlineCount(int count) {

    }
}
