/*
 * Holds typed references to the views of R.layout.activity_give_away: a LinearLayout root with
 * fifteen children checked by id, among them an EditText, a Button, two RecyclerViews, a
 * ProgressBar, a LottieAnimationView and an ImageView. The inflate overloads create the tree and
 * hand it to bind, which validates every child before the private constructor stores them; a
 * caller holding an already inflated tree can call bind directly. Binding is all-or-nothing: the
 * first id that cannot be found ends it with a NullPointerException naming that id.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_give_away.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityGiveAwayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView layoutBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final ProgressBar progressGiveawayTop;

  @NonNull
  public final LottieAnimationView lottieGiveawayTop;

  @NonNull
  public final ImageView imgGiveawayTop;

  /**
   * Bound as a TextView; a view of a different class under this id fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final TextView imgStart;

  @NonNull
  public final EditText edtCouponCode;

  @NonNull
  public final TextView imgEnd;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvDigitalPlatforms;

  @NonNull
  public final LinearLayout layoutCoupons;

  @NonNull
  public final RecyclerView rvCouponCodes;

  /**
   * Private so that instances exist only after bind's checks; every parameter is already known to
   * be non-null.
   */
  private ActivityGiveAwayBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView,
      @NonNull TextView layoutBack, @NonNull TextView txtTitle, @NonNull TextView txtPoints,
      @NonNull TextView txtHistory,
      @NonNull ProgressBar progressGiveawayTop, @NonNull LottieAnimationView lottieGiveawayTop,
      @NonNull ImageView imgGiveawayTop, @NonNull TextView imgStart,
      @NonNull EditText edtCouponCode, @NonNull TextView imgEnd, @NonNull Button btnSubmit,
      @NonNull RecyclerView rvDigitalPlatforms, @NonNull LinearLayout layoutCoupons,
      @NonNull RecyclerView rvCouponCodes) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.layoutBack = layoutBack;
    this.txtTitle = txtTitle;
    this.txtPoints = txtPoints;
    this.txtHistory = txtHistory;
    this.progressGiveawayTop = progressGiveawayTop;
    this.lottieGiveawayTop = lottieGiveawayTop;
    this.imgGiveawayTop = imgGiveawayTop;
    this.imgStart = imgStart;
    this.edtCouponCode = edtCouponCode;
    this.imgEnd = imgEnd;
    this.btnSubmit = btnSubmit;
    this.rvDigitalPlatforms = rvDigitalPlatforms;
    this.layoutCoupons = layoutCoupons;
    this.rvCouponCodes = rvCouponCodes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same LinearLayout object that bind received, typed as View for the ViewBinding
    // interface.
    return rootView;
  }

  @NonNull
  public static ActivityGiveAwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the returned root has no
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_give_away, parent, false);
    // With attachToParent true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveAwayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed check share one exit: break lands after the block with
    // id set to the failing lookup.
    missingId: {
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      TextView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtHistory;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.progressGiveawayTop;
      ProgressBar progressGiveawayTop = ViewBindings.findChildViewById(rootView, id);
      if (progressGiveawayTop == null) {
        break missingId;
      }

      id = R.id.lottieGiveawayTop;
      // findChildViewById is generic, so the result is cast to LottieAnimationView on assignment;
      // a view of another class with this id throws ClassCastException, not the missing-view
      // exception.
      LottieAnimationView lottieGiveawayTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieGiveawayTop == null) {
        break missingId;
      }

      id = R.id.imgGiveawayTop;
      ImageView imgGiveawayTop = ViewBindings.findChildViewById(rootView, id);
      if (imgGiveawayTop == null) {
        break missingId;
      }

      id = R.id.imgStart;
      TextView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.edtCouponCode;
      EditText edtCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCouponCode == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      TextView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvDigitalPlatforms;
      RecyclerView rvDigitalPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalPlatforms == null) {
        break missingId;
      }

      // Example: if layoutCoupons and rvCouponCodes are both absent, the search stops here and the
      // message names layoutCoupons; rvCouponCodes is never looked up.
      id = R.id.layoutCoupons;
      LinearLayout layoutCoupons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupons == null) {
        break missingId;
      }

      id = R.id.rvCouponCodes;
      RecyclerView rvCouponCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponCodes == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; with many TextView
      // parameters side by side, swapping two would still compile but bind the wrong views.
      return new ActivityGiveAwayBinding((LinearLayout) rootView, statusBarView, layoutBack,
          txtTitle, txtPoints, txtHistory, progressGiveawayTop, lottieGiveawayTop, imgGiveawayTop, imgStart,
          edtCouponCode, imgEnd, btnSubmit, rvDigitalPlatforms, layoutCoupons, rvCouponCodes);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
