/*
 * Exposes every view of the scan-and-pay layout, 46 children plus the LinearLayout root, as final
 * typed fields, so callers can read and fill them without findViewById. Callers get an instance
 * from inflate, which inflates activity_scan_and_pay, attaches it to a parent only on request and
 * hands the root to bind. Callers can also call bind on a view they already have. bind checks each
 * child in declaration order and builds an instance only when all are present. The first absent id
 * ends the search with a NullPointerException that names it.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_scan_and_pay.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityScanAndPayBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * statusBarView and viewDivider are the only children typed as plain View, so their lookups can
   * fail only on absence, never on class.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Typed as TextView; the ImageView fields are ivAppLogo, ivUpiImage, ivPoweredBy and ivStatus.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutScanPrompt;

  @NonNull
  public final TextView txtScanHint;

  /**
   * One of four Buttons, with layoutPay, layoutShare and btnDone; bind requires each of their ids
   * to resolve to a Button.
   */
  @NonNull
  public final Button btnScan;

  @NonNull
  public final LinearLayout layoutPayForm;

  @NonNull
  public final LinearLayout layoutUpiInfo;

  @NonNull
  public final ImageView ivUpiImage;

  /**
   * Typed as TextView, like etUpiId below; etAmount and etNote are the only EditText fields in
   * this class.
   */
  @NonNull
  public final TextView etRecipientName;

  @NonNull
  public final TextView etUpiId;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutAmountInput;

  /**
   * As an EditText its getText returns an Editable that the user can change.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView txtCoinsInfo;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  @NonNull
  public final TextView tvSourceInfo;

  @NonNull
  public final TextView tvSourceDetail;

  @NonNull
  public final TextView tvSourceExtra;

  @NonNull
  public final TextView tvDeductMessage;

  /**
   * Declared as Button; bind throws ClassCastException if R.id.layoutPay resolves to a view of
   * another class.
   */
  @NonNull
  public final Button layoutPay;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView txtProcessing;

  @NonNull
  public final ImageView ivPoweredBy;

  @NonNull
  public final LinearLayout layoutResult;

  /**
   * The only view type here from the Lottie library, so this class and the layout both need that
   * library at runtime.
   */
  @NonNull
  public final LottieAnimationView lottieStatus;

  @NonNull
  public final LinearLayout captureLayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView tvReceiptRecipientName;

  @NonNull
  public final TextView txtPaymentPartner;

  @NonNull
  public final TextView txtTxnId;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtTotalCoins;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvReceiptCopyText;

  @NonNull
  public final TextView tvReceiptUpiId;

  @NonNull
  public final TextView tvReceiptDetail;

  @NonNull
  public final TextView tvReceiptExtra;

  @NonNull
  public final Button layoutShare;

  @NonNull
  public final Button btnDone;

  /**
   * Takes 47 positional parameters, only from bind and only after every lookup has succeeded. Runs
   * of same-typed neighbours such as txtTxnId, txtDate, txtAmount and txtTotalCoins mean that a
   * swap in bind's call compiles silently and binds fields to the wrong views. The call must
   * follow this signature's order exactly.
   */
  private ActivityScanAndPayBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull TextView ivBack, @NonNull ImageView ivAppLogo, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutScanPrompt, @NonNull TextView txtScanHint,
      @NonNull Button btnScan, @NonNull LinearLayout layoutPayForm,
      @NonNull LinearLayout layoutUpiInfo, @NonNull ImageView ivUpiImage,
      @NonNull TextView etRecipientName, @NonNull TextView etUpiId, @NonNull View viewDivider,
      @NonNull LinearLayout layoutAmount, @NonNull LinearLayout layoutAmountInput,
      @NonNull EditText etAmount, @NonNull TextView txtCoinsInfo, @NonNull LinearLayout layoutNote,
      @NonNull EditText etNote, @NonNull LinearLayout layoutPaymentInfo,
      @NonNull TextView tvSourceInfo, @NonNull TextView tvSourceDetail,
      @NonNull TextView tvSourceExtra, @NonNull TextView tvDeductMessage, @NonNull Button layoutPay,
      @NonNull LinearLayout layoutProgress, @NonNull TextView txtProcessing,
      @NonNull ImageView ivPoweredBy, @NonNull LinearLayout layoutResult,
      @NonNull LottieAnimationView lottieStatus, @NonNull LinearLayout captureLayout,
      @NonNull ImageView ivStatus, @NonNull TextView txtStatus,
      @NonNull TextView tvReceiptRecipientName, @NonNull TextView txtPaymentPartner,
      @NonNull TextView txtTxnId, @NonNull TextView txtDate, @NonNull TextView txtAmount,
      @NonNull TextView txtTotalCoins, @NonNull TextView tvReceiptInfo,
      @NonNull TextView tvReceiptCopyText, @NonNull TextView tvReceiptUpiId,
      @NonNull TextView tvReceiptDetail, @NonNull TextView tvReceiptExtra,
      @NonNull Button layoutShare, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.ivBack = ivBack;
    this.ivAppLogo = ivAppLogo;
    this.layoutMain = layoutMain;
    this.layoutScanPrompt = layoutScanPrompt;
    this.txtScanHint = txtScanHint;
    this.btnScan = btnScan;
    this.layoutPayForm = layoutPayForm;
    this.layoutUpiInfo = layoutUpiInfo;
    this.ivUpiImage = ivUpiImage;
    this.etRecipientName = etRecipientName;
    this.etUpiId = etUpiId;
    this.viewDivider = viewDivider;
    this.layoutAmount = layoutAmount;
    this.layoutAmountInput = layoutAmountInput;
    this.etAmount = etAmount;
    this.txtCoinsInfo = txtCoinsInfo;
    this.layoutNote = layoutNote;
    this.etNote = etNote;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.tvSourceInfo = tvSourceInfo;
    this.tvSourceDetail = tvSourceDetail;
    this.tvSourceExtra = tvSourceExtra;
    this.tvDeductMessage = tvDeductMessage;
    this.layoutPay = layoutPay;
    this.layoutProgress = layoutProgress;
    this.txtProcessing = txtProcessing;
    this.ivPoweredBy = ivPoweredBy;
    this.layoutResult = layoutResult;
    this.lottieStatus = lottieStatus;
    this.captureLayout = captureLayout;
    this.ivStatus = ivStatus;
    this.txtStatus = txtStatus;
    this.tvReceiptRecipientName = tvReceiptRecipientName;
    this.txtPaymentPartner = txtPaymentPartner;
    this.txtTxnId = txtTxnId;
    this.txtDate = txtDate;
    this.txtAmount = txtAmount;
    this.txtTotalCoins = txtTotalCoins;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvReceiptCopyText = tvReceiptCopyText;
    this.tvReceiptUpiId = tvReceiptUpiId;
    this.tvReceiptDetail = tvReceiptDetail;
    this.tvReceiptExtra = tvReceiptExtra;
    this.layoutShare = layoutShare;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; a given
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_scan_and_pay, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAndPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each of the 46 lookups, so a break leaves it holding the id that was not
      // found, and the error names that view.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      // A view under this id that is not an ImageView throws ClassCastException here, before any
      // later child is checked.
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutScanPrompt;
      LinearLayout layoutScanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanPrompt == null) {
        break missingId;
      }

      id = R.id.txtScanHint;
      TextView txtScanHint = ViewBindings.findChildViewById(rootView, id);
      if (txtScanHint == null) {
        break missingId;
      }

      id = R.id.btnScan;
      // The first of the four Button lookups; a non-Button under R.id.btnScan fails with
      // ClassCastException rather than the missing-view error.
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.layoutPayForm;
      LinearLayout layoutPayForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayForm == null) {
        break missingId;
      }

      id = R.id.layoutUpiInfo;
      LinearLayout layoutUpiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiInfo == null) {
        break missingId;
      }

      id = R.id.ivUpiImage;
      ImageView ivUpiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUpiImage == null) {
        break missingId;
      }

      id = R.id.etRecipientName;
      // A plain TextView lookup, so an EditText under this id is accepted, because EditText
      // extends TextView.
      TextView etRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.etUpiId;
      TextView etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutAmountInput;
      LinearLayout layoutAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountInput == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // Needs an EditText; a plain TextView under R.id.etAmount throws ClassCastException at this
      // assignment.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.txtCoinsInfo;
      TextView txtCoinsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsInfo == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.layoutPaymentInfo;
      LinearLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvSourceInfo;
      TextView tvSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceInfo == null) {
        break missingId;
      }

      id = R.id.tvSourceDetail;
      TextView tvSourceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDetail == null) {
        break missingId;
      }

      id = R.id.tvSourceExtra;
      TextView tvSourceExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceExtra == null) {
        break missingId;
      }

      id = R.id.tvDeductMessage;
      TextView tvDeductMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductMessage == null) {
        break missingId;
      }

      id = R.id.layoutPay;
      // Order decides the report: if both layoutPay and txtTxnId are missing, only layoutPay is
      // named because the search stops here.
      Button layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.txtProcessing;
      TextView txtProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessing == null) {
        break missingId;
      }

      id = R.id.ivPoweredBy;
      ImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lottieStatus;
      // A view under this id of any other class throws ClassCastException here rather than the
      // missing-view error.
      LottieAnimationView lottieStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieStatus == null) {
        break missingId;
      }

      id = R.id.captureLayout;
      LinearLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.tvReceiptRecipientName;
      // From here through tvReceiptExtra every lookup is a TextView; only the last two,
      // layoutShare and btnDone, are Buttons.
      TextView tvReceiptRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptRecipientName == null) {
        break missingId;
      }

      id = R.id.txtPaymentPartner;
      TextView txtPaymentPartner = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentPartner == null) {
        break missingId;
      }

      id = R.id.txtTxnId;
      TextView txtTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnId == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalCoins;
      TextView txtTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCoins == null) {
        break missingId;
      }

      id = R.id.tvReceiptInfo;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tvReceiptCopyText;
      TextView tvReceiptCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptCopyText == null) {
        break missingId;
      }

      id = R.id.tvReceiptUpiId;
      TextView tvReceiptUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptUpiId == null) {
        break missingId;
      }

      id = R.id.tvReceiptDetail;
      TextView tvReceiptDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDetail == null) {
        break missingId;
      }

      id = R.id.tvReceiptExtra;
      TextView tvReceiptExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptExtra == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      Button layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.btnDone;
      // The last lookup: getting past it means all 46 children were found and the return below
      // runs.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Reached only on full success; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout, and the arguments must keep the constructor's order.
      return new ActivityScanAndPayBinding((LinearLayout) rootView, statusBarView, ivBack,
          ivAppLogo, layoutMain, layoutScanPrompt, txtScanHint, btnScan, layoutPayForm,
          layoutUpiInfo, ivUpiImage, etRecipientName, etUpiId, viewDivider, layoutAmount,
          layoutAmountInput, etAmount, txtCoinsInfo, layoutNote, etNote, layoutPaymentInfo,
          tvSourceInfo, tvSourceDetail, tvSourceExtra, tvDeductMessage, layoutPay, layoutProgress,
          txtProcessing, ivPoweredBy, layoutResult, lottieStatus, captureLayout, ivStatus,
          txtStatus, tvReceiptRecipientName, txtPaymentPartner, txtTxnId, txtDate, txtAmount,
          txtTotalCoins, tvReceiptInfo, tvReceiptCopyText, tvReceiptUpiId, tvReceiptDetail,
          tvReceiptExtra, layoutShare, btnDone);
    }
    // getResourceName gives package:type/entry, so an absent btnDone yields
    // earn.prizepoll.android.app:id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field; the message reads Missing required view with ID: followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
