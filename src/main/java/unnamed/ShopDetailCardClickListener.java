package unnamed;

import android.view.View;

import li.yapp.sdk.view.custom.YLShopDetailCard;

/**
 * Forwards a click on a YLShopDetailCard to the card's callback. Both branch values behave the
 * same.
 */
public final class ShopDetailCardClickListener implements View.OnClickListener {
    public final int branch;
    public final Object card;

    public ShopDetailCardClickListener(int i, Object obj) {
        this.branch = i;
        this.card = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        YLShopDetailCard.CallBack callBack = null;
        if (i == 0) {
            YLShopDetailCard.CallBack cardCallBack = ((YLShopDetailCard) this.card).getCallBack();
            if (cardCallBack != null) {
                callBack = cardCallBack;
            }
            // With no callback set, the click is ignored.
            if (callBack != null) {
                callBack.onCardClick();
            }
        } else if (i == 1) {
            YLShopDetailCard.CallBack cardCallBack = ((YLShopDetailCard) this.card).getCallBack();
            if (cardCallBack != null) {
                callBack = cardCallBack;
            }
            if (callBack != null) {
                callBack.onCardClick();
            }
        } else {
            // Any other branch value throws a NullPointerException.
            throw null;
        }
    }
}
