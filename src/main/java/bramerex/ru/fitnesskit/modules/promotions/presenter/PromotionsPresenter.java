/*
 * Abstract presenter contract for the promotions screen, binding a PromotionsView to a
 * PromotionsInteractor through BasePresenter and declaring what the view can ask for: card count
 * and lookup by position, loading, swipe discards, chat and link actions, the info card and swipe
 * end.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter;

import java.util.List;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView;

public abstract class PromotionsPresenter extends BasePresenter<PromotionsView, PromotionsInteractor> {

    public PromotionsPresenter(PromotionsInteractor promotionsInteractor) {
        super(promotionsInteractor);
    }
    public abstract int getPromotionsCount();
    public abstract List<PromotionData> getPromotionsList();
    public abstract PromotionData getPromotionData(int position);
    public abstract void requestPromotions();
    public abstract void discarded(int direction);
    public abstract void writeToChatClicked(PromotionData promotionData);
    public abstract void goToUrlTapped();
    public abstract void infoButtonTapped();
    public abstract void swipeEnd();


}
