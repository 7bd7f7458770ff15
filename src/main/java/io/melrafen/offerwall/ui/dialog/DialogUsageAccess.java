package io.melrafen.offerwall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmenex.UsageAccessDialogClickListener;

import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * Asks for usage access, which the offerwall needs: "Allow" opens the settings, "Close" leaves the
 * offerwall.
 */
public class DialogUsageAccess extends Dialog {
    public final Context context;
    public final Activity activity;

    public DialogUsageAccess(Context context, melraFenMainActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView message = new TextView(context);
        message.setText("To track your offers, allow usage access for this app.");
        layout.addView(message);
        Button allow = new Button(context);
        allow.setText("Allow");
        allow.setOnClickListener(new UsageAccessDialogClickListener(this, 1));
        layout.addView(allow);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new UsageAccessDialogClickListener(this, 0));
        layout.addView(close);
        setContentView(layout);
    }
}
