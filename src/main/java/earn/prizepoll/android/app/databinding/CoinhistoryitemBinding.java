/*
 * Holds typed references to the nine child views of a coinhistoryitem tree plus its LinearLayout
 * root. The root comes either from the inflate methods, which build it from the layout resource,
 * or from a caller that passes an already inflated view to bind. bind checks each child in a fixed
 * order, from image through divider, and creates the instance only when all are present. The two
 * LinearLayout children, couponLayout and settleLayout, are found by lookup like the TextViews;
 * they are separate views from the root.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds coinhistoryitem.xml: the root and each child the code reads, looked up by id.
 */
public final class CoinhistoryitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout settleLayout;

  @NonNull
  public final TextView settleAmount;

  @NonNull
  public final View divider;

  /**
   * The constructor is private and used only by bind, so a caller never sees a partly filled
   * instance.
   */
  private CoinhistoryitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView date, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponCode, @NonNull TextView points, @NonNull LinearLayout settleLayout,
      @NonNull TextView settleAmount, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.date = date;
    this.couponLayout = couponLayout;
    this.couponCode = couponCode;
    this.points = points;
    this.settleLayout = settleLayout;
    this.settleAmount = settleAmount;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinhistoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinhistoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return the parent, not the new row
    // root. Attaching is done by addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.coinhistoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinhistoryitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Nine lookups run in sequence. Whichever fails first breaks out with id still holding its
    // value; if both couponCode and divider are missing, only couponCode is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // couponLayout and couponCode are looked up separately, so both ids must exist somewhere
      // below the root, not just one of them.
      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.settleLayout;
      LinearLayout settleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settleLayout == null) {
        break missingId;
      }

      id = R.id.settleAmount;
      TextView settleAmount = ViewBindings.findChildViewById(rootView, id);
      if (settleAmount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found. A different root
      // type throws ClassCastException at this point.
      return new CoinhistoryitemBinding((LinearLayout) rootView, image, title, date, couponLayout,
          couponCode, points, settleLayout, settleAmount, divider);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
