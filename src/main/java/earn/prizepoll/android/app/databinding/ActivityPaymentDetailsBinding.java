/*
 * Collects the payment details layout's views into final, typed fields, which only bind fills. The
 * two inflate overloads inflate activity_payment_details, optionally attach it, then delegate to
 * bind. bind looks up thirteen children in a fixed order, stopping at the first one not found and
 * throwing NullPointerException with its resource name. Once all are found it casts the root to
 * LinearLayout and passes everything to the private constructor in parameter order.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_payment_details.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View llStatusBarHide;

  @NonNull
  public final TextView ibBackButton;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only ImageView field here; the others besides tvCopy and the two layouts are TextViews.
   */
  @NonNull
  public final ImageView ivUpiPhotos;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvFromNo;

  @NonNull
  public final TextView tvTxtId;

  @NonNull
  public final TextView tvDateAndTime;

  @NonNull
  public final TextView tvAchivedAmount;

  @NonNull
  public final TextView tvPoints;

  /**
   * The only Button here; bind throws ClassCastException if the view under R.id.tvCopy is not a
   * Button.
   */
  @NonNull
  public final Button tvCopy;

  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View llStatusBarHide, @NonNull TextView ibBackButton,
      @NonNull TextView tvPaymentDetails, @NonNull LinearLayout llMainLayout,
      @NonNull TextView tvTitle, @NonNull ImageView ivUpiPhotos, @NonNull TextView tvMobileNo,
      @NonNull TextView tvFromNo, @NonNull TextView tvTxtId, @NonNull TextView tvDateAndTime,
      @NonNull TextView tvAchivedAmount, @NonNull TextView tvPoints, @NonNull Button tvCopy) {
    this.rootView = rootView;
    this.llStatusBarHide = llStatusBarHide;
    this.ibBackButton = ibBackButton;
    this.tvPaymentDetails = tvPaymentDetails;
    this.llMainLayout = llMainLayout;
    this.tvTitle = tvTitle;
    this.ivUpiPhotos = ivUpiPhotos;
    this.tvMobileNo = tvMobileNo;
    this.tvFromNo = tvFromNo;
    this.tvTxtId = tvTxtId;
    this.tvDateAndTime = tvDateAndTime;
    this.tvAchivedAmount = tvAchivedAmount;
    this.tvPoints = tvPoints;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root takes its layout params from no container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind needs; the parent,
    // when given, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it naming the view that was not
      // found.
      id = R.id.llStatusBarHide;
      View llStatusBarHide = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBarHide == null) {
        break missingId;
      }

      id = R.id.ibBackButton;
      TextView ibBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ibBackButton == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivUpiPhotos;
      // A view with this id that is not an ImageView throws ClassCastException here rather than
      // the missing-view error.
      ImageView ivUpiPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivUpiPhotos == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvFromNo;
      TextView tvFromNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromNo == null) {
        break missingId;
      }

      // Order matters for diagnostics: with tvTxtId and tvPoints both absent, only tvTxtId is
      // reported, since the search stops at the first miss.
      id = R.id.tvTxtId;
      TextView tvTxtId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtId == null) {
        break missingId;
      }

      id = R.id.tvDateAndTime;
      TextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvAchivedAmount;
      TextView tvAchivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAchivedAmount == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      Button tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is another class.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, llStatusBarHide,
          ibBackButton, tvPaymentDetails, llMainLayout, tvTitle, ivUpiPhotos, tvMobileNo, tvFromNo,
          tvTxtId, tvDateAndTime, tvAchivedAmount, tvPoints, tvCopy);
    }
    // Yields the package:type/entry form, e.g. earn.prizepoll.android.app:id/tvCopy when tvCopy is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
