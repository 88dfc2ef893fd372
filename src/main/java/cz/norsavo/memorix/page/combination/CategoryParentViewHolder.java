/*
 * Shows one parent category row in an expandable category list: its color strip, photo, localized
 * name, a count of the questions the user can access and a selection checkbox. The constructor
 * binds the row views and wires the arrow to expand or collapse the row. bindView refills the
 * views for the category at a given position, since holders are reused for other rows. The
 * checkbox reports changes to the supplied listener as a parent-item click, and tapping the row
 * flips the checkbox because the row itself does not toggle expansion. countQuestionAmount walks
 * child categories recursively and is static, so it needs no holder.
 */
package cz.norsavo.memorix.page.combination;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.page.combination.utils.ParentViewHolder;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.LayoutUtils;
import cz.norsavo.memorix.util.SystemUtils;

import java.util.Set;

public class CategoryParentViewHolder extends ParentViewHolder {

    @BindView(R.id.view_category_color_indicator)
    View categoryColorIndicatorView;

    @BindView(R.id.checkbox_category)
    AppCompatCheckBox categoryCheckbox;

    @BindView(R.id.img_category_photo)
    ImageView categoryPhotoImageView;

    @BindView(R.id.txt_category_name)
    TextView categoryNameTextView;

    @BindView(R.id.txt_question_amount)
    TextView questionAmountTextView;

    @BindView(R.id.img_expand_arrow)
    ImageView expandArrowImage;

    @BindView(R.id.txt_category_premium)
    TextView categoryPremiumTextView;

    @BindView(R.id.layout_item)
    RelativeLayout itemLayout;

    private Context context;
    /**
     * Default constructor.
     *
     * @param itemView The {@link View} being hosted in this ViewHolder
     */
    public CategoryParentViewHolder(View itemView, Context context) {
        super(itemView);
        // Binding must happen before the listener below is attached, because it fills
        // expandArrowImage.
        ButterKnife.bind(this, itemView);

        this.context = context;

        // The arrow icon follows the new state: after collapsing it points down, after expanding
        // it points up.
        expandArrowImage.setOnClickListener((v) ->  {
                    if (isExpanded()) {
                        collapseView();
                        expandArrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down));
                    }
                    else {
                        expandView();
                        expandArrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up));
                    }
                }
        );
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returning false leaves expansion to the arrow alone, so a tap on the row can toggle the
        // checkbox instead.
        return false;
    }

    public void bindView(Context context, Category category,
                         CategoryExpandableAdapter.OnCategoryCheckBoxClickListener listener,
                         CategoryExpandableAdapter.OnDownloadCategoryPackageClickListener downloadClickListener,
                         boolean isParentView,
                         Set<Integer> selectedCategoriesIds, int position, String languageCode, boolean isPremiumPurchased) {

        // Counts the questions of this category. Without premium only non-premium ones count, so 5
        // questions of which 2 are premium give 3; with premium all 5 count. The questions of
        // child categories are then added by countQuestionAmount.
        int questionAmount = 0;
        if (!isPremiumPurchased) {
            for (Question q : category.getQuestions()) {
                if (!q.isPremium()) questionAmount++;
            }
        }
        else {
            questionAmount += category.getQuestions().size();
        }
        questionAmount += countQuestionAmount(category, SystemUtils.getSystemLanguageCode(this.context), isPremiumPurchased);
        // Rows at even positions (0, 2, 4...) get list_odd_background and odd ones get white,
        // which gives alternating stripes.
        itemLayout.setBackgroundColor(ContextCompat.getColor(this.context,
                position % 2 == 0 ? R.color.list_odd_background : android.R.color.white));

        // A '#' is prepended, so the stored value must be bare hex digits such as 3F51B5;
        // Color.parseColor throws IllegalArgumentException if the result is not a valid color.
        categoryColorIndicatorView.setBackgroundColor(Color.parseColor("#" + category.getColorHexPrimary()));
        // A top-level category with chapter 0 hides its whole row. Because holders are reused, the
        // else branch must make the row visible again for other categories.
        if ((category.getChapter() == 0) && (category.getParentCategory() == null)) {
            itemLayout.setVisibility(View.GONE);
        }
        else {
            itemLayout.setVisibility(View.VISIBLE);
            questionAmountTextView.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without children
        // stay aligned.
        expandArrowImage.setVisibility(((category.getChildCategories() == null) || (category.getChildCategories().isEmpty())) ? View.INVISIBLE : View.VISIBLE);
        // The icon is set on every bind because a reused holder may still show the icon for the
        // previous category's expansion state.
        expandArrowImage.setImageDrawable(ContextCompat.getDrawable(this.context,
                isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down));
        LayoutUtils.showOrHideText(null, ConvertUtils.getCategoryName(category, SystemUtils.getSystemLanguageCode(this.context), this.context), categoryNameTextView);
        questionAmountTextView.setText(String.valueOf(questionAmount));

        if (category.getImage() != null && !category.getImage().isEmpty()) {
            // Here context is the method parameter, not the field; getIdentifier looks the image
            // name up among drawables and returns 0 when none matches.
            int id = context.getResources()
                    .getIdentifier(category.getImage(), "drawable", context.getPackageName());
            categoryPhotoImageView.setImageResource(id);
        } else {
            // A recycled holder drops the image of the category it showed before.
            categoryPhotoImageView.setImageDrawable(null);
        }

        // The old listener is removed first, so setting the checked state for this category does
        // not fire a callback for the category the holder showed before.
        categoryCheckbox.setOnCheckedChangeListener(null);
        categoryCheckbox.setChecked(selectedCategoriesIds.contains(category.getIdCategory().intValue()));
        categoryCheckbox.setOnCheckedChangeListener((buttonView, isChecked)
                -> listener.onCheckBoxClick(category.getIdCategory(), isChecked, true, getParentAdapterPosition()));

        // A tap on the row flips the checkbox, which then runs the change listener set above.
        itemLayout.setOnClickListener((v) -> categoryCheckbox.setChecked(!categoryCheckbox.isChecked()));
    }

    /**
     * Counts, across all descendants of category, the question strings in languageCode, and skips
     * premium questions unless premium is purchased. The category's own questions are not counted
     * here, only those of its children, grandchildren and so on, and a question with two strings
     * in that language counts twice. For example, one child with 2 questions, each with one "cs"
     * and one "en" string, gives 2 for languageCode "cs", plus whatever the child's own children
     * add. A null or empty child list yields 0.
     */
    public static int countQuestionAmount(Category category, String languageCode, boolean isPremiumPurchased) {
        int questionAmount = 0;

        if ((category.getChildCategories() != null) && (category.getChildCategories().size() > 0)) {
            for (Category cat : category.getChildCategories()) {
                if ((cat.getQuestions() != null) && (cat.getQuestions().size() > 0)) {
                    for (Question q : cat.getQuestions()) {
                        if (!isPremiumPurchased && q.isPremium()) continue;
                        for (QuestionString qs : q.getQuestionStrings()) {
                            if (qs.getLangCode().equals(languageCode)) questionAmount++;
                        }
                    }
                }
                questionAmount += countQuestionAmount(cat, languageCode, isPremiumPurchased);
            }
        }
        return questionAmount;
    }
}
