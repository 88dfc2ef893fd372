/*
 * Binds one child row of the expandable category list: its question count, the group's color, the
 * name, and a checkbox whose state and clicks depend on language, premium status and the current
 * selection. The adapter passes all of these inputs on every bind. Apart from its views and
 * context the holder keeps no per-row state, so each bind must reset the listeners and the enabled
 * state of a recycled row.
 */
package cz.norsavo.memorix.page.combination;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.page.combination.utils.ChildViewHolder;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.LayoutUtils;

import java.util.Set;

public class CategoryChildViewHolder extends ChildViewHolder {

    @BindView(R.id.view_category_color_indicator)
    View categoryColorIndicatorView;

    @BindView(R.id.checkbox_category)
    AppCompatCheckBox categoryCheckbox;

    @BindView(R.id.txt_category_name)
    TextView categoryNameTextView;

    @BindView(R.id.txt_question_amount)
    TextView questionAmountTextView;

    @BindView(R.id.layout_item)
    RelativeLayout itemLayout;

    private Context context;

    public CategoryChildViewHolder(View itemView, Context context) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindView(CategoryGroupItem categoryGroupItem, CategoryChildItem categoryChildItem
            , CategoryExpandableAdapter.OnCategoryCheckBoxClickListener onCheckBoxClickListener, Set<Integer> selectedCategoriesIds, String colorPrimaryHex, String languageCode, boolean isPremiumPurchased) {

        // The loop counts strings in the matching language, not questions, and skips premium
        // questions when premium is not purchased. Example: three questions, one of them premium,
        // each with one string whose code equals languageCode, give 2 without premium and 3 with
        // it; a question with two such strings counts twice.
        int questionAmount = 0;

        if (!isPremiumPurchased) {
            for (Question question : categoryChildItem.getCategory().getQuestions()) {
                if (!question.isPremium()) {
                    for (QuestionString questionString : question.getQuestionStrings()) {
                        if (questionString.getLangCode().equals(languageCode)) {
                            questionAmount++;
                        }
                    }
                }
            }
        } else {
            for (Question question : categoryChildItem.getCategory().getQuestions()) {
                for (QuestionString questionString : question.getQuestionStrings()) {
                    if (questionString.getLangCode().equals(languageCode)) {
                        questionAmount++;
                    }
                }
            }
        }

        // The total also adds what CategoryParentViewHolder.countQuestionAmount returns for this
        // same category.
        questionAmount += CategoryParentViewHolder.countQuestionAmount(categoryChildItem.getCategory(), languageCode, isPremiumPurchased);

        questionAmountTextView.setText(String.valueOf(questionAmount));

        final Category category = categoryChildItem.getCategory();

        itemLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));

        // The indicator uses the color hex passed in by the adapter, which is the group category's
        // color.
        categoryColorIndicatorView.setBackgroundColor(ConvertUtils.parseColor(colorPrimaryHex));

        LayoutUtils.showOrHideText(null, ConvertUtils.getCategoryName(category, languageCode, context), categoryNameTextView);
        // Third-level children use normal weight and all others bold, keeping the current typeface
        // as the base.
        categoryNameTextView.setTypeface(categoryNameTextView.getTypeface(), categoryChildItem.isThirdLevel() ? Typeface.NORMAL : Typeface.BOLD);


        // category 5.1 - babbel - je podmienena ceskym alebo slovenskym jazykom
        // ak je premium nakupeny, tiez sa nesmie checknut
        if (categoryChildItem.getCategory().getIdCategory() == 20 &&
                !languageCode.equals("cs") && !languageCode.equals("sk")) {

            // For category id 20 with any language other than cs or sk the row is inert: the
            // listener is removed before unchecking so no callback fires, and a row tap does
            // nothing.
            categoryCheckbox.setEnabled(false);
            categoryCheckbox.setOnCheckedChangeListener(null);
            categoryCheckbox.setChecked(false);
            itemLayout.setOnClickListener(null);

        } else {
            // The listener is cleared before setChecked so that restoring the state of a recycled
            // row does not report a click.
            categoryCheckbox.setOnCheckedChangeListener(null);

            // Without premium, rows under a group whose chapter is above 2 are locked, and their
            // checkbox shows whether the group's id, not the child's, is selected.
            if (categoryGroupItem.getCategory().getChapter() > 2 && !isPremiumPurchased) {

                categoryCheckbox.setChecked(selectedCategoriesIds.contains(categoryGroupItem.getCategory().getIdCategory().intValue()));
                categoryCheckbox.setEnabled(false);
                itemLayout.setOnClickListener(l -> showPremiumToast());

            } else {

                categoryCheckbox.setChecked(selectedCategoriesIds.contains(category.getIdCategory().intValue()));
                // The listener is attached after setChecked, so only user changes are reported; it
                // sends the child's id, false for isParentCheckBox, and the parent's adapter
                // position.
                categoryCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckBoxClickListener.onCheckBoxClick(category.getIdCategory(), isChecked, false, getParentAdapterPosition()));
                categoryCheckbox.setEnabled(true);
                // A row tap toggles the checkbox, which in turn fires the listener set above.
                itemLayout.setOnClickListener(l -> categoryCheckbox.setChecked(!categoryCheckbox.isChecked()));
            }
        }
    }

    private void showPremiumToast() {
        LayoutUtils.showToast(itemLayout, context.getResources().getString(R.string.only_in_premium));
    }
}
