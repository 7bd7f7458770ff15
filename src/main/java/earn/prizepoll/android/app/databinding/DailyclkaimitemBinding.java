/*
 * Wraps an inflated dailyclkaimitem tree in one object with typed fields for its root and
 * seventeen named views. The inflate methods create the tree from the resource and hand the root
 * to bind. bind casts the root to LinearLayout and keeps it as rootLayout, then looks up sixteen
 * children in a fixed order. The lookups mix LinearLayouts (nosign, firstSign, secondSign,
 * thirdSign, claimCancel, claimAccept) with the TextViews placed next to them. Only when every
 * lookup succeeds does bind call the private constructor, which passes that single root object in
 * as both rootView and rootLayout.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds dailyclkaimitem.xml: the root and each child the code reads, looked up by id.
 */
public final class DailyclkaimitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * rootLayout refers to the same view as rootView, so changes through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout nosign;

  @NonNull
  public final TextView dayLabel1;

  @NonNull
  public final TextView coinLabel1;

  @NonNull
  public final LinearLayout firstSign;

  @NonNull
  public final TextView dayLabel2;

  @NonNull
  public final LinearLayout secondSign;

  @NonNull
  public final TextView dayLabel3;

  @NonNull
  public final LinearLayout thirdSign;

  @NonNull
  public final TextView dayLabel4;

  @NonNull
  public final LinearLayout claimCancel;

  @NonNull
  public final TextView dayLabel5;

  @NonNull
  public final LinearLayout claimAccept;

  @NonNull
  public final TextView dayLabel6;

  @NonNull
  public final TextView coinLabel2;

  @NonNull
  public final TextView claimLastDayCancel;

  @NonNull
  public final TextView claimLastDayAccept;

  /**
   * Private and called only from bind, with the root passed twice; the constructor copies
   * references without checks.
   */
  private DailyclkaimitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout nosign, @NonNull TextView dayLabel1, @NonNull TextView coinLabel1,
      @NonNull LinearLayout firstSign, @NonNull TextView dayLabel2,
      @NonNull LinearLayout secondSign, @NonNull TextView dayLabel3,
      @NonNull LinearLayout thirdSign, @NonNull TextView dayLabel4,
      @NonNull LinearLayout claimCancel, @NonNull TextView dayLabel5,
      @NonNull LinearLayout claimAccept, @NonNull TextView dayLabel6, @NonNull TextView coinLabel2,
      @NonNull TextView claimLastDayCancel, @NonNull TextView claimLastDayAccept) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.nosign = nosign;
    this.dayLabel1 = dayLabel1;
    this.coinLabel1 = coinLabel1;
    this.firstSign = firstSign;
    this.dayLabel2 = dayLabel2;
    this.secondSign = secondSign;
    this.dayLabel3 = dayLabel3;
    this.thirdSign = thirdSign;
    this.dayLabel4 = dayLabel4;
    this.claimCancel = claimCancel;
    this.dayLabel5 = dayLabel5;
    this.claimAccept = claimAccept;
    this.dayLabel6 = dayLabel6;
    this.coinLabel2 = coinLabel2;
    this.claimLastDayCancel = claimLastDayCancel;
    this.claimLastDayAccept = claimLastDayAccept;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyclkaimitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyclkaimitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root and not the parent. attachToParent
    // true then attaches it by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dailyclkaimitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyclkaimitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the label so the failing id is still available after break.
    missingId: {
      // The root is cast rather than looked up, and the cast comes before any lookup. A root that
      // is not a LinearLayout throws ClassCastException before any child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Sixteen lookups run from nosign to claimLastDayAccept in this order. The first null one
      // ends the block, so if dayLabel3 and coinLabel2 are both missing, dayLabel3 is reported and
      // coinLabel2 is never checked.
      id = R.id.nosign;
      LinearLayout nosign = ViewBindings.findChildViewById(rootView, id);
      if (nosign == null) {
        break missingId;
      }

      id = R.id.dayLabel1;
      TextView dayLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = R.id.coinLabel1;
      TextView coinLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (coinLabel1 == null) {
        break missingId;
      }

      id = R.id.firstSign;
      LinearLayout firstSign = ViewBindings.findChildViewById(rootView, id);
      if (firstSign == null) {
        break missingId;
      }

      id = R.id.dayLabel2;
      TextView dayLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = R.id.secondSign;
      LinearLayout secondSign = ViewBindings.findChildViewById(rootView, id);
      if (secondSign == null) {
        break missingId;
      }

      id = R.id.dayLabel3;
      TextView dayLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = R.id.thirdSign;
      LinearLayout thirdSign = ViewBindings.findChildViewById(rootView, id);
      if (thirdSign == null) {
        break missingId;
      }

      id = R.id.dayLabel4;
      TextView dayLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel4 == null) {
        break missingId;
      }

      id = R.id.claimCancel;
      LinearLayout claimCancel = ViewBindings.findChildViewById(rootView, id);
      if (claimCancel == null) {
        break missingId;
      }

      id = R.id.dayLabel5;
      TextView dayLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel5 == null) {
        break missingId;
      }

      id = R.id.claimAccept;
      LinearLayout claimAccept = ViewBindings.findChildViewById(rootView, id);
      if (claimAccept == null) {
        break missingId;
      }

      id = R.id.dayLabel6;
      TextView dayLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel6 == null) {
        break missingId;
      }

      // coinLabel2 is a separate lookup from coinLabel1, so the layout must define both ids. The
      // same holds for each of dayLabel1 through dayLabel6.
      id = R.id.coinLabel2;
      TextView coinLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (coinLabel2 == null) {
        break missingId;
      }

      // The two claimLastDay views are TextViews, unlike claimCancel and claimAccept, which were
      // looked up as LinearLayouts.
      id = R.id.claimLastDayCancel;
      TextView claimLastDayCancel = ViewBindings.findChildViewById(rootView, id);
      if (claimLastDayCancel == null) {
        break missingId;
      }

      id = R.id.claimLastDayAccept;
      TextView claimLastDayAccept = ViewBindings.findChildViewById(rootView, id);
      if (claimLastDayAccept == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout arguments, so getRoot and rootLayout
      // return the same object.
      return new DailyclkaimitemBinding(rootLayout, rootLayout, nosign, dayLabel1,
          coinLabel1, firstSign, dayLabel2, secondSign, dayLabel3, thirdSign, dayLabel4,
          claimCancel, dayLabel5, claimAccept, dayLabel6, coinLabel2, claimLastDayCancel,
          claimLastDayAccept);
    }
    // The id left by the failed lookup becomes a package:type/name string in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
