/*
 * Holds typed references to a history entry that shows a date and three ranked users, each with a
 * progress bar, an image, a name text and a points text. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the fifteen children by id in a fixed order and stops
 * at the first one it does not find. The private constructor only stores what bind found, so every
 * field is non-null in any instance that exists. The second and third users also have LinearLayout
 * fields of their own, layoutTop2 and layoutTop3.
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
 * Binds leaderboardhistoryitem.xml: the root and each child the code reads, looked up by id.
 */
public final class LeaderboardhistoryitemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's outermost element
   * has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ProgressBar pg1;

  @NonNull
  public final ImageView top1UserImg;

  @NonNull
  public final TextView tvTop1UserName;

  @NonNull
  public final TextView tvTop1UserPoint;

  @NonNull
  public final LinearLayout layoutTop2;

  @NonNull
  public final ProgressBar pg2;

  @NonNull
  public final ImageView top2UserImg;

  @NonNull
  public final TextView tvTop2UserName;

  @NonNull
  public final TextView tvTop2UserPoint;

  @NonNull
  public final LinearLayout layoutTop3;

  @NonNull
  public final ProgressBar pg3;

  @NonNull
  public final ImageView top3UserImg;

  @NonNull
  public final TextView tvTop3UserName;

  @NonNull
  public final TextView tvTop3UserPoint;

  /**
   * Parameters follow the same order as the lookups in bind. Because the constructor is private,
   * bind is the only way to get an instance, and that path checks every argument for null first.
   */
  private LeaderboardhistoryitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull ProgressBar pg1, @NonNull ImageView top1UserImg, @NonNull TextView tvTop1UserName,
      @NonNull TextView tvTop1UserPoint, @NonNull LinearLayout layoutTop2, @NonNull ProgressBar pg2,
      @NonNull ImageView top2UserImg, @NonNull TextView tvTop2UserName,
      @NonNull TextView tvTop2UserPoint, @NonNull LinearLayout layoutTop3, @NonNull ProgressBar pg3,
      @NonNull ImageView top3UserImg, @NonNull TextView tvTop3UserName,
      @NonNull TextView tvTop3UserPoint) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.pg1 = pg1;
    this.top1UserImg = top1UserImg;
    this.tvTop1UserName = tvTop1UserName;
    this.tvTop1UserPoint = tvTop1UserPoint;
    this.layoutTop2 = layoutTop2;
    this.pg2 = pg2;
    this.top2UserImg = top2UserImg;
    this.tvTop2UserName = tvTop2UserName;
    this.tvTop2UserPoint = tvTop2UserPoint;
    this.layoutTop3 = layoutTop3;
    this.pg3 = pg3;
    this.top3UserImg = top3UserImg;
    this.tvTop3UserName = tvTop3UserName;
    this.tvTop3UserPoint = tvTop3UserPoint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardhistoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardhistoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build layout params suited to that container, while
    // passing false keeps the inflater from attaching. The manual addView below is the only attach
    // step, and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.leaderboardhistoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardhistoryitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with a single break, instead of nesting fifteen conditionals.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.pg1;
      ProgressBar pg1 = ViewBindings.findChildViewById(rootView, id);
      if (pg1 == null) {
        break missingId;
      }

      id = R.id.top1UserImg;
      ImageView top1UserImg = ViewBindings.findChildViewById(rootView, id);
      if (top1UserImg == null) {
        break missingId;
      }

      id = R.id.tvTop1UserName;
      TextView tvTop1UserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1UserName == null) {
        break missingId;
      }

      id = R.id.tvTop1UserPoint;
      TextView tvTop1UserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1UserPoint == null) {
        break missingId;
      }

      // Looked up only after all five date and first-place views were found, so a missing
      // layoutTop2 is reported even when later views are also missing.
      id = R.id.layoutTop2;
      LinearLayout layoutTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop2 == null) {
        break missingId;
      }

      id = R.id.pg2;
      ProgressBar pg2 = ViewBindings.findChildViewById(rootView, id);
      if (pg2 == null) {
        break missingId;
      }

      id = R.id.top2UserImg;
      ImageView top2UserImg = ViewBindings.findChildViewById(rootView, id);
      if (top2UserImg == null) {
        break missingId;
      }

      id = R.id.tvTop2UserName;
      TextView tvTop2UserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2UserName == null) {
        break missingId;
      }

      id = R.id.tvTop2UserPoint;
      TextView tvTop2UserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2UserPoint == null) {
        break missingId;
      }

      id = R.id.layoutTop3;
      LinearLayout layoutTop3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop3 == null) {
        break missingId;
      }

      id = R.id.pg3;
      ProgressBar pg3 = ViewBindings.findChildViewById(rootView, id);
      if (pg3 == null) {
        break missingId;
      }

      id = R.id.top3UserImg;
      ImageView top3UserImg = ViewBindings.findChildViewById(rootView, id);
      if (top3UserImg == null) {
        break missingId;
      }

      id = R.id.tvTop3UserName;
      TextView tvTop3UserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3UserName == null) {
        break missingId;
      }

      id = R.id.tvTop3UserPoint;
      TextView tvTop3UserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3UserPoint == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast to LinearLayout is the
      // last check on the root.
      return new LeaderboardhistoryitemBinding((LinearLayout) rootView, tvDate, pg1, top1UserImg,
          tvTop1UserName, tvTop1UserPoint, layoutTop2, pg2, top2UserImg, tvTop2UserName,
          tvTop2UserPoint, layoutTop3, pg3, top3UserImg, tvTop3UserName, tvTop3UserPoint);
    }
    // Suppose tvDate through tvTop2UserName were all found but tvTop2UserPoint was not. Then id is
    // R.id.tvTop2UserPoint here, the message ends in id/tvTop2UserPoint, and none of the views
    // after it are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
