/*
 * Binds and releases the eight view fields of a history list row. The constructor looks up each
 * view by id in the row's root view, casts it to the field's type and stores it on the holder. It
 * keeps the holder so that unbind can null every field. A binding can be cleared only once.
 */
package cz.norsavo.memorix.page.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class HistoryAdapter$ListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null means the bindings were already cleared.
   */
  private HistoryAdapter.ListViewHolder target;

  @UiThread
  public HistoryAdapter$ListViewHolder_ViewBinding(HistoryAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the row layout or has another view type,
    // the call fails, and the quoted field name is used in that error.
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", ImageView.class);
    target.txtTestName = Utils.findRequiredViewAsType(source, R.id.txt_test_name, "field 'txtTestName'", TextView.class);
    target.txtQuestionAmount = Utils.findRequiredViewAsType(source, R.id.txt_question_amount, "field 'txtQuestionAmount'", TextView.class);
    target.txtCorrectIncorrectQuestions = Utils.findRequiredViewAsType(source, R.id.txt_correct_incorrect_questions, "field 'txtCorrectIncorrectQuestions'", TextView.class);
    target.txtDatetime = Utils.findRequiredViewAsType(source, R.id.txt_datetime, "field 'txtDatetime'", TextView.class);
    target.bubblesLayout = Utils.findRequiredViewAsType(source, R.id.layout_bubbles, "field 'bubblesLayout'", LinearLayout.class);
    target.optionsButton = Utils.findRequiredViewAsType(source, R.id.img_options, "field 'optionsButton'", ImageView.class);
    target.pinImage = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'pinImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ListViewHolder target = this.target;
    // A second unbind on the same binding lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imgCategory = null;
    target.txtTestName = null;
    target.txtQuestionAmount = null;
    target.txtCorrectIncorrectQuestions = null;
    target.txtDatetime = null;
    target.bubblesLayout = null;
    target.optionsButton = null;
    target.pinImage = null;
  }
}
