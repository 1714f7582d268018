package ihor.tv.luganet.feature.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ihor.tv.luganet.R;

/**
 * Finds the title view of a CategoryViewHolder by id, and clears it again on unbind.
 */
public class CategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryViewHolder target;

  @UiThread
  public CategoryAdapter$CategoryViewHolder_ViewBinding(CategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no tvChanelCategory view or it is not a TextView.
    target.mTvChanelCategory = Utils.findRequiredViewAsType(source, R.id.tvChanelCategory, "field 'mTvChanelCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChanelCategory = null;
  }
}
