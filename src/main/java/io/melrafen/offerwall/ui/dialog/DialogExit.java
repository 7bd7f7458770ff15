package io.melrafen.offerwall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmenex.ExitDialogClickListener;

import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * Asks before the offerwall closes: "Exit" finishes the activity, "Cancel" stays.
 */
public class DialogExit extends Dialog {
    public final Context context;
    public final Activity activity;

    public DialogExit(Context context, melraFenMainActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView message = new TextView(context);
        message.setText("Do you want to leave the offerwall?");
        layout.addView(message);
        Button exit = new Button(context);
        exit.setText("Exit");
        exit.setOnClickListener(new ExitDialogClickListener(this, 0));
        layout.addView(exit);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new ExitDialogClickListener(this, 1));
        layout.addView(cancel);
        setContentView(layout);
    }
}
