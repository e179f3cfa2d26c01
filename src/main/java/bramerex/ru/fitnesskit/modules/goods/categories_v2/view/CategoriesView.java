/*
 * Catalogue screen contract: the view holds the seller id and the current category, which the
 * presenter can replace, and shows the mapped rows.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData;

public interface CategoriesView extends BaseView {
    String getSellerId();

    CategoryData getCategory();

    void setCategory(CategoryData category);

    void showData(List<Object> data);
}
