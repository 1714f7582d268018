/*
 * Binds the views of MainActivity's layout into its fields and clears them again. The constructor
 * looks up each view by id under a root view and assigns it to the matching field. unbind sets
 * every one of those fields back to null and may be called only once per binding object.
 */
package ihor.tv.luganet.feature.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the lookups below fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or if the view is not of the requested
   * class; the quoted field name is used in that error message.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNavigationMenu = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationMenu'", BottomNavigationView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'mRvCategory'", RecyclerView.class);
    target.mTvAllChanelNd = Utils.findRequiredViewAsType(source, R.id.tvAllChanelNd, "field 'mTvAllChanelNd'", AppCompatTextView.class);
    target.mTvFavorite = Utils.findRequiredViewAsType(source, R.id.tvFavorite, "field 'mTvFavorite'", AppCompatTextView.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tvExit, "field 'mTvExit'", AppCompatTextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", AppCompatTextView.class);
    target.mDraverLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDraverLayout'", DrawerLayout.class);
    target.mIvNavigationMenu = Utils.findRequiredViewAsType(source, R.id.ivNavigationMenu, "field 'mIvNavigationMenu'", AppCompatImageView.class);
    // tvSortDirector, tvSortGenre, tvSortYear and tvNoSort must be RadioButton in the layout; a
    // plain text view with these ids would fail the type check.
    target.tvSortDirector = Utils.findRequiredViewAsType(source, R.id.tvSortDirector, "field 'tvSortDirector'", RadioButton.class);
    target.tvSortGenre = Utils.findRequiredViewAsType(source, R.id.tvSortGenre, "field 'tvSortGenre'", RadioButton.class);
    target.tvSortYear = Utils.findRequiredViewAsType(source, R.id.tvSortYear, "field 'tvSortYear'", RadioButton.class);
    target.tvNoSort = Utils.findRequiredViewAsType(source, R.id.tvNoSort, "field 'tvNoSort'", RadioButton.class);
    target.tvSortTop = Utils.findRequiredViewAsType(source, R.id.tvSortTop, "field 'tvSortTop'", AppCompatTextView.class);
    target.tvSortTopToday = Utils.findRequiredViewAsType(source, R.id.tvSortTopToday, "field 'tvSortTopToday'", AppCompatTextView.class);
    target.tvSortTopMonth = Utils.findRequiredViewAsType(source, R.id.tvSortTopMonth, "field 'tvSortTopMonth'", AppCompatTextView.class);
    // line1 and line2 are bound as plain View, so any view type with these ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivFilterRevers = Utils.findRequiredViewAsType(source, R.id.ivFilterRevers, "field 'ivFilterRevers'", AppCompatImageView.class);
    target.ivFilterRevers2 = Utils.findRequiredViewAsType(source, R.id.ivFilterRevers2, "field 'ivFilterRevers2'", AppCompatImageView.class);
    target.ivFilterRevers3 = Utils.findRequiredViewAsType(source, R.id.ivFilterRevers3, "field 'ivFilterRevers3'", AppCompatImageView.class);
    target.ivFilterRevers4 = Utils.findRequiredViewAsType(source, R.id.ivFilterRevers4, "field 'ivFilterRevers4'", AppCompatImageView.class);
    // Last lookup; if any earlier one throws, the fields already assigned stay set on the target
    // and no binding object is returned.
    target.spMenu = Utils.findRequiredViewAsType(source, R.id.spMenu, "field 'spMenu'", Spinner.class);
  }

  /**
   * Subclasses that override this must call it so the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the target reachable while its fields are cleared below.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.mNavigationMenu = null;
    target.mRvCategory = null;
    target.mTvAllChanelNd = null;
    target.mTvFavorite = null;
    target.mTvExit = null;
    target.tvSend = null;
    target.mDraverLayout = null;
    target.mIvNavigationMenu = null;
    target.tvSortDirector = null;
    target.tvSortGenre = null;
    target.tvSortYear = null;
    target.tvNoSort = null;
    target.tvSortTop = null;
    target.tvSortTopToday = null;
    target.tvSortTopMonth = null;
    target.line1 = null;
    target.line2 = null;
    target.ivFilterRevers = null;
    target.ivFilterRevers2 = null;
    target.ivFilterRevers3 = null;
    target.ivFilterRevers4 = null;
    target.spMenu = null;
  }
}
