/*
 * Declares the presenter contract that the side menu and bottom bar views are injected with: a
 * list presenter over menu items, backed by a side menu interactor, that also receives adapter
 * item clicks. Subclasses route selections through a navigator, replay a module deferred for login
 * and expose badge data.
 */
package bramerex.ru.fitnesskit.app.menu.presenter;

import android.widget.AdapterView;

import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.view.SideMenuView;
import bramerex.ru.fitnesskit.base.BaseListPresenter;

public abstract class SideMenuPresenter extends BaseListPresenter<SideMenuView, SideMenuInteractor, MenuItem> implements AdapterView.OnItemClickListener {

    public abstract void setNavigator(FragmentNavigator navigator);

    public SideMenuPresenter(SideMenuInteractor interactor) {
        super(interactor);
    }

    public abstract void menuItemSelected(int selectedCellId);

    public abstract void pressedBack();

    public abstract void openPendingModule();

    public abstract void reload();

    public abstract void requestClub();

    public abstract void requestUnreadMessages();

    public abstract BadgeData getNotificationsBadgeData();

    public abstract BadgeData getChatBadgeData();

    public abstract BadgeData getClientsCountBadgeData();
}
