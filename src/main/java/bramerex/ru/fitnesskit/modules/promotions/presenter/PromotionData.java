/*
 * Serializable, so a promotion can travel in a Bundle as a fragment argument; the one-argument
 * constructor makes an info card.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter;

import java.io.Serializable;

/**
 * One promotion card; the info card carries only its explanation text.
 */
public class PromotionData implements Serializable {
    public String name = "";
    public String description = "";
    /**
     * Has no default, so it may be null, as it stays on info cards; PromotionView hides the button
     * when it is null or empty.
     */
    public String url;
    public String imageUrl = "";
    public boolean isInfoPromotion = false;

    public PromotionData(String name, String description, String url, String imageUrl) {
        this.name = name;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public PromotionData(String infoText) {
        this.description = infoText;
        this.isInfoPromotion = true;
    }
}
