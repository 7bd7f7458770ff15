/*
 * Routes a RecyclerView item click to the callback of one of ten adapter types, chosen by an
 * integer kind fixed at construction. Each listener holds one adapter and one position. A click
 * casts the stored adapter to the type for its kind and passes that stored position to the
 * adapter's callback field. The position is captured when the listener is made, so the callback
 * gets that value even if the list has shifted since.
 */
package com.valmenex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import earn.prizepoll.android.app.Adapter.BottomSheetGridAdapter;
import earn.prizepoll.android.app.Adapter.DailyStrekAdapter;
import earn.prizepoll.android.app.Adapter.DigitalPlatformAdapter;
import earn.prizepoll.android.app.Adapter.EarnMoreCoinAdapter;
import earn.prizepoll.android.app.Adapter.GridAdapter;
import earn.prizepoll.android.app.Adapter.HomeSingleSliderAdapter;
import earn.prizepoll.android.app.Adapter.OfferGridAdapter;
import earn.prizepoll.android.app.Adapter.OfferSingleSliderAdapter;
import earn.prizepoll.android.app.Adapter.WithdrawListAdapter;
import earn.prizepoll.android.app.Adapter.WithdrawalTypeAdapter;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Picks the adapter type. Values 0 to 8 each name one type, and any other value falls through
     * to the withdrawal-type adapter. A kind that does not match the real adapter class makes the
     * cast in onClick throw ClassCastException.
     */
    public final int adapterKind;
    /**
     * Held as the raw adapter type and cast per kind on each click.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Adapter position fixed at construction; it is not read again from a view holder when the
     * click arrives.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int adapterKind) {
        this.adapterKind = adapterKind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View paramView) {
        // Each branch passes the position to the adapter's callback. Only kinds
        // 0 and 3 then call notifyDataSetChanged, after the callback, so the whole list rebinds
        // with any state the callback changed.
        switch (this.adapterKind) {
            case 0:
                BottomSheetGridAdapter adapter0 = (BottomSheetGridAdapter) this.adapter;
                adapter0.listener.invoke(this.position);
                adapter0.notifyDataSetChanged();
                return;
            case 1:
                DailyStrekAdapter adapter1 = (DailyStrekAdapter) this.adapter;
                adapter1.callback.invoke(this.position);
                return;
            case 2:
                DigitalPlatformAdapter adapter2 = (DigitalPlatformAdapter) this.adapter;
                adapter2.callback.invoke(this.position);
                return;
            case 3:
                EarnMoreCoinAdapter adapter3 = (EarnMoreCoinAdapter) this.adapter;
                adapter3.callback.invoke(this.position);
                adapter3.notifyDataSetChanged();
                return;
            case 4:
                GridAdapter adapter4 = (GridAdapter) this.adapter;
                adapter4.listener.invoke(this.position);
                return;
            case 5:
                HomeSingleSliderAdapter adapter5 = (HomeSingleSliderAdapter) this.adapter;
                adapter5.listener.invoke(this.position);
                return;
            case 6:
                OfferGridAdapter adapter6 = (OfferGridAdapter) this.adapter;
                adapter6.listener.invoke(this.position);
                return;
            case 7:
                OfferSingleSliderAdapter adapter7 = (OfferSingleSliderAdapter) this.adapter;
                adapter7.listener.invoke(this.position);
                return;
            case 8:
                WithdrawListAdapter adapter8 = (WithdrawListAdapter) this.adapter;
                adapter8.callback.invoke(this.position);
                return;
            // Catches every kind outside 0 to 8, not only 9, so a wrong kind ends up at this cast.
            default:
                WithdrawalTypeAdapter adapter9 = (WithdrawalTypeAdapter) this.adapter;
                adapter9.onItemClick.invoke(this.position);
                return;
        }
    }
}
