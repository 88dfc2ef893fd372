/*
 * Looks up the five views of a child category row by id, assigns them to the holder's fields, and
 * clears them on unbind. The indicator is taken as a plain View, while the other four are checked
 * against their expected type. A missing id or a wrong type throws, with the quoted field name in
 * the message.
 */
package cz.norsavo.memorix.page.combination;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class CategoryChildViewHolder_ViewBinding implements Unbinder {
  private CategoryChildViewHolder target;

  @UiThread
  public CategoryChildViewHolder_ViewBinding(CategoryChildViewHolder target, View source) {
    this.target = target;

    target.categoryColorIndicatorView = Utils.findRequiredView(source, R.id.view_category_color_indicator, "field 'categoryColorIndicatorView'");
    target.categoryCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_category, "field 'categoryCheckbox'", AppCompatCheckBox.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'categoryNameTextView'", TextView.class);
    target.questionAmountTextView = Utils.findRequiredViewAsType(source, R.id.txt_question_amount, "field 'questionAmountTextView'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryChildViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target before clearing its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryColorIndicatorView = null;
    target.categoryCheckbox = null;
    target.categoryNameTextView = null;
    target.questionAmountTextView = null;
    target.itemLayout = null;
  }
}
