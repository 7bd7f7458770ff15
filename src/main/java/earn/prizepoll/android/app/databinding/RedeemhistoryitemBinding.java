/*
 * Holds typed references to one redeem history entry: a LinearLayout root with a progress bar, an
 * icon, title, date and points texts, and several LinearLayout sections, each paired with the text
 * views bound after it. The sections are status, transaction id, delivery date, account, coupon,
 * extra info and comment. Both inflate overloads inflate the layout and hand the root to bind.
 * bind checks the twenty-two children one by one and builds the binding through the private
 * constructor only if every one is found. Otherwise it throws naming the first id it could not
 * find. Every field is final and non-null once an instance exists.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds redeemhistoryitem.xml: the root and each child the code reads, looked up by id.
 */
public final class RedeemhistoryitemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must have one as its
   * outermost element.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPoints;

  /**
   * The first of seven LinearLayout section fields. In bind, each section is looked up right
   * before the text views that follow it in the field list.
   */
  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final LinearLayout layoutTxnId;

  @NonNull
  public final TextView txtTxnId;

  @NonNull
  public final LinearLayout layoutDeliveryDate;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final TextView txtAccountLabel;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final TextView txtCouponCode;

  /**
   * Declared and looked up as a TextView, so only TextView members are available through it.
   */
  @NonNull
  public final TextView ivCopyCoupon;

  @NonNull
  public final LinearLayout layoutExtraInfo;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final TextView txtComment;

  /**
   * The twenty-three parameters are in exactly the order bind resolves the views, with rootView
   * first. The constructor is private, so bind is the sole caller.
   */
  private RedeemhistoryitemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView ivIcon, @NonNull TextView txtTitle, @NonNull TextView txtDate,
      @NonNull TextView txtPoints, @NonNull LinearLayout layoutStatus, @NonNull TextView txtStatus,
      @NonNull LinearLayout layoutTxnId, @NonNull TextView txtTxnId,
      @NonNull LinearLayout layoutDeliveryDate, @NonNull TextView txtDeliveryDate,
      @NonNull LinearLayout layoutAccount, @NonNull TextView txtAccountLabel,
      @NonNull TextView txtAccount, @NonNull LinearLayout layoutCoupon,
      @NonNull TextView txtCouponCode, @NonNull TextView ivCopyCoupon,
      @NonNull LinearLayout layoutExtraInfo, @NonNull TextView txtDetails,
      @NonNull TextView txtLink, @NonNull LinearLayout layoutComment,
      @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ivIcon = ivIcon;
    this.txtTitle = txtTitle;
    this.txtDate = txtDate;
    this.txtPoints = txtPoints;
    this.layoutStatus = layoutStatus;
    this.txtStatus = txtStatus;
    this.layoutTxnId = layoutTxnId;
    this.txtTxnId = txtTxnId;
    this.layoutDeliveryDate = layoutDeliveryDate;
    this.txtDeliveryDate = txtDeliveryDate;
    this.layoutAccount = layoutAccount;
    this.txtAccountLabel = txtAccountLabel;
    this.txtAccount = txtAccount;
    this.layoutCoupon = layoutCoupon;
    this.txtCouponCode = txtCouponCode;
    this.ivCopyCoupon = ivCopyCoupon;
    this.layoutExtraInfo = layoutExtraInfo;
    this.txtDetails = txtDetails;
    this.txtLink = txtLink;
    this.layoutComment = layoutComment;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemhistoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemhistoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive layout params without
    // attaching. The addView below is the only attach step and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.redeemhistoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemhistoryitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block turns twenty-two checks into flat code: any null lookup breaks straight to
    // the error path after the block and skips the constructor.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // From here on, each section container is checked before its texts, so a layout missing both
      // layoutStatus and txtStatus reports layoutStatus.
      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.layoutTxnId;
      LinearLayout layoutTxnId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxnId == null) {
        break missingId;
      }

      id = R.id.txtTxnId;
      TextView txtTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnId == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryDate;
      LinearLayout layoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDate;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountLabel;
      TextView txtAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountLabel == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.txtCouponCode;
      TextView txtCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCode == null) {
        break missingId;
      }

      // Looked up with the TextView type, matching the field, even though the name starts with iv.
      id = R.id.ivCopyCoupon;
      TextView ivCopyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCoupon == null) {
        break missingId;
      }

      id = R.id.layoutExtraInfo;
      LinearLayout layoutExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraInfo == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-two lookups returned a view. The cast is the
      // final check on the root's type.
      return new RedeemhistoryitemBinding((LinearLayout) rootView, progressBar, ivIcon, txtTitle,
          txtDate, txtPoints, layoutStatus, txtStatus, layoutTxnId, txtTxnId, layoutDeliveryDate,
          txtDeliveryDate, layoutAccount, txtAccountLabel, txtAccount, layoutCoupon, txtCouponCode,
          ivCopyCoupon, layoutExtraInfo, txtDetails, txtLink, layoutComment, txtComment);
    }
    // Example: if every view up to layoutCoupon is found but txtCouponCode is not, id is
    // R.id.txtCouponCode here and the message ends in id/txtCouponCode. The lookups for
    // ivCopyCoupon through txtComment never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
