/*
 * One menu entry. Name, drawable resource and module type are fixed; the badge can change.
 */
package bramerex.ru.fitnesskit.app.menu.presenter;

import androidx.annotation.DrawableRes;

public class MenuItem {

    private final String name;
    private final int image;
    /**
     * BottomNavigationBar uses this as the tab's item id, which the presenter receives on
     * selection.
     */
    private final int type;
    /**
     * Null means the row shows no badge.
     */
    private BadgeData badgeData;

    public MenuItem(String name, @DrawableRes int image, int type) {
        this.name = name;
        this.image = image;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public BadgeData getBadgeData() {
        return badgeData;
    }

    public void setBadgeData(BadgeData badgeData) {
        this.badgeData = badgeData;
    }
}
