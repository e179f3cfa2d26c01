/*
 * Keeps the list of promotion cards the view shows, fills it from the interactor's callback and
 * edits it as the user swipes or asks for the info card. The info card is a PromotionData built
 * from the explanation text and kept at index 0; infoCardVisible makes a reload put it back, and a
 * preference key makes it appear on its own only once. setView resets the swipe state and rebuilds
 * the router that chat navigation needs. Positions beyond the list size wrap around.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractorOutput;
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouter;
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouterImpl;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsFragment2;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView;
import bramerex.ru.fitnesskit.modules.promotions.view.newDesign.PromotionsFragment3;
import bramerex.ru.fitnesskit.user.User;

public class PromotionsPresenterImpl extends PromotionsPresenter implements PromotionsInteractorOutput{
    private boolean infoCardVisible = false;

    private PromotionsInteractor interactor;
    private PromotionsRouter router;
    private Context context;
    private SharedPreferences sharedPreferences;

    private List<PromotionData> promotions = new ArrayList<>();
    /**
     * Last value passed to discarded(); goToUrlTapped takes it modulo the list size to pick the
     * card, e.g. 5 with 3 cards gives index 2.
     */
    private int discarded = 0;

    public PromotionsPresenterImpl(PromotionsInteractor promotionsInteractor, SharedPreferences sharedPreferences) {
        super(promotionsInteractor);
        this.interactor = promotionsInteractor;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void setView(PromotionsView view) {
        super.setView(view);
        discarded = 0;
        // Without a view there is no navigator, so the router is cleared and writeToChatClicked
        // does nothing.
        if(this.view != null)
            router = new PromotionsRouterImpl(this.view.getFragmentNavigator());
        else
            router = null;
    }

    @Override
    public int getPromotionsCount() {
        return promotions.size();
    }

    @Override
    public List<PromotionData> getPromotionsList(){
        return promotions;
    }

    @Override
    public PromotionData getPromotionData(int index) {
        // Wraps by subtracting the size, e.g. index 7 with 3 cards becomes 4, then 1.
        while (promotions.size() <= index)
            index -= promotions.size();

        return promotions.get(index);
    }

    @Override
    public void requestPromotions() {
        interactor.requestPromotions();
    }

    @Override
    public void discarded(int direction) {
        discarded = direction;
        // Only an info card at the head is removed on discard; other discards just record the
        // value.
        if(promotions.size()>0 && promotions.get(0).isInfoPromotion) {
            infoCardVisible = false;
            promotions.remove(0);
            view.updateView();
        }
    }

    @Override
    public void swipeEnd() {

    }

    @Override
    public void writeToChatClicked(PromotionData promotionData) {
        if(router == null)
            return;

        if(User.getInstance() .isAuthenticated()) {
            router.openChat(promotionData);
        }
        else {
            router.openSmsLogin();
        }
    }

    @Override
    public void goToUrlTapped() {
        int index = discarded%promotions.size();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(promotions.get(index).url));
        view.start(i);
    }

    @Override
    public void infoButtonTapped() {
        // The head check keeps repeated taps from stacking info cards; the view is refreshed
        // either way.
        if(promotions.size() > 0 && !promotions.get(0).isInfoPromotion){
            promotions.add(0,new PromotionData(PromotionsSettings.INFO_CARD_EXPLANATION));
            infoCardVisible = true;
        }
        view.updateView();
    }

    @Override
    public void receivePromotionsData(List<PromotionData> promotions) {
        this.promotions = promotions;
        // shouldInsertInfoCard runs first on every call and may write the preference; the received
        // list itself gets the card added at its head.
        if(shouldInsertInfoCard() || infoCardVisible) {
            infoCardVisible = true;
            this.promotions.add(0,new PromotionData(PromotionsSettings.INFO_CARD_EXPLANATION));
        }
        if(view != null)
            view.updateView();
    }
    private boolean shouldInsertInfoCard() {
        // These view types never get the automatic card, and the preference is left unset for
        // them.
        if(view instanceof PromotionsFragment2 || view instanceof PromotionsFragment3) return false;
        if(sharedPreferences.getString("INFO_CARD", null) == null) {
            Log.d("infocard","null");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("INFO_CARD","INFO_CARD");
            editor.apply();
            return true;
        }
        return false;
    }
}
