/*
 * Forwards a click on a shop detail card to the card's callback, and does nothing when no callback
 * is set. Branches 0 and 1 behave the same way.
 */
package unnamed;

import android.view.View;

import li.yapp.sdk.view.custom.YLShopDetailCard;

public final class ShopDetailCardClickListener implements View.OnClickListener {
    public final int branch;
    public final YLShopDetailCard card;

    public ShopDetailCardClickListener(int branch, YLShopDetailCard card) {
        this.branch = branch;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        if (this.branch == 0) {
            // The callback is fetched at click time, so one set after this listener was created is
            // still used.
            YLShopDetailCard.CallBack callBack = this.card.getCallBack();
            if (callBack != null) {
                callBack.onCardClick();
            }
        } else if (this.branch == 1) {
            YLShopDetailCard.CallBack callBack = this.card.getCallBack();
            if (callBack != null) {
                callBack.onCardClick();
            }
        } else {
            throw null;
        }
    }
}
