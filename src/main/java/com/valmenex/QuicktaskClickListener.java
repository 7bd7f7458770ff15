/*
 * Click listener for a Quicktask_Bottom_Adapter item that passes the item's position to the
 * adapter's listener.
 */
package com.valmenex;

import android.view.View;

import earn.prizepoll.android.app.Adapter.Quicktask_Bottom_Adapter;

public final class QuicktaskClickListener implements View.OnClickListener {
    public final int kind;
    public final Quicktask_Bottom_Adapter adapter;
    public final int position;

    public QuicktaskClickListener(Quicktask_Bottom_Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both branches have the same body, so kind does not change what a click does.
        switch (kind) {
            case 0: {
                Quicktask_Bottom_Adapter adapter = this.adapter;
                // The position was captured when this listener was built and is boxed to Integer
                // for invoke. If items move later, the old position is still reported.
                Integer position = this.position;
                adapter.listener.invoke(position);
                break;
            }
            default: {
                Quicktask_Bottom_Adapter adapter = this.adapter;
                Integer position = this.position;
                adapter.listener.invoke(position);
                break;
            }
        }
    }
}
