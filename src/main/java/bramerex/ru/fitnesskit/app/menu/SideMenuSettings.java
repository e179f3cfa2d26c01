package bramerex.ru.fitnesskit.app.menu;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem;

/** Menu items from the settings, in menu order. */
public class SideMenuSettings {
    /**
     * The tab bar reads this list once when built; later changes do not rebuild its tabs.
     */
    public static List<MenuItem> items = new ArrayList<>();
}
