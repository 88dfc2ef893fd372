/*
 * Connects a CategoryParentViewHolder to the views of its row layout and releases them again. The
 * constructor looks up each view by id and stores it in the holder's matching field. unbind clears
 * those fields and the stored holder, and it may run only once.
 */
package cz.norsavo.memorix.page.combination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class CategoryParentViewHolder_ViewBinding implements Unbinder {
  private CategoryParentViewHolder target;

  @UiThread
  public CategoryParentViewHolder_ViewBinding(CategoryParentViewHolder target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from source or the
    // view has another type, and the error message names the field.
    target.categoryColorIndicatorView = Utils.findRequiredView(source, R.id.view_category_color_indicator, "field 'categoryColorIndicatorView'");
    target.categoryCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_category, "field 'categoryCheckbox'", AppCompatCheckBox.class);
    target.categoryPhotoImageView = Utils.findRequiredViewAsType(source, R.id.img_category_photo, "field 'categoryPhotoImageView'", ImageView.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'categoryNameTextView'", TextView.class);
    target.questionAmountTextView = Utils.findRequiredViewAsType(source, R.id.txt_question_amount, "field 'questionAmountTextView'", TextView.class);
    target.expandArrowImage = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'expandArrowImage'", ImageView.class);
    target.categoryPremiumTextView = Utils.findRequiredViewAsType(source, R.id.txt_category_premium, "field 'categoryPremiumTextView'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryParentViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.categoryColorIndicatorView = null;
    target.categoryCheckbox = null;
    target.categoryPhotoImageView = null;
    target.categoryNameTextView = null;
    target.questionAmountTextView = null;
    target.expandArrowImage = null;
    target.categoryPremiumTextView = null;
    target.itemLayout = null;
  }
}
