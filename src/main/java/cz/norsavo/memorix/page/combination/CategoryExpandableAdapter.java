/*
 * Adapts a list of category groups, each with child categories, to an expandable list of checkable
 * rows. It inflates one layout for groups and one for children into the two holder types. On every
 * bind it hands each holder the same checkbox and download listeners, the shared set of selected
 * ids, the system language code and the premium flag. Child rows also receive their group item and
 * the group's primary color.
 */
package cz.norsavo.memorix.page.combination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.combination.utils.ExpandableRecyclerAdapter;
import cz.norsavo.memorix.util.SystemUtils;

import java.util.List;
import java.util.Set;

public class CategoryExpandableAdapter extends ExpandableRecyclerAdapter<CategoryGroupItem, CategoryChildItem, CategoryParentViewHolder, CategoryChildViewHolder> {

    public interface OnCategoryCheckBoxClickListener {
        void onCheckBoxClick(Long categoryId, boolean isChecked, boolean isParentCheckBox, int parentAdapterPosition);
    }

    public interface OnDownloadCategoryPackageClickListener {
        void onDownloadCategoryClick(Long categoryId);
    }

    private Context context;

    private OnCategoryCheckBoxClickListener onCheckBoxClick;

    private OnDownloadCategoryPackageClickListener onDownloadCategoryClick;

    /**
     * Stored by reference and read with contains at bind time, so changes the caller makes to this
     * set appear when rows are bound again.
     */
    private Set<Integer> selectedCategoriesIds;

    private String languageCode;

    private boolean isPremiumPurchased;

    public CategoryExpandableAdapter(Context context,
                                     List<CategoryGroupItem> categoryGroupItems,
                                     OnCategoryCheckBoxClickListener onCheckBoxClick,
                                     OnDownloadCategoryPackageClickListener onDownloadCategoryClick,
                                     Set<Integer> selectedCategoriesIds, boolean isPremiumPurchased) {
        super(categoryGroupItems);

        this.context = context;
        this.onCheckBoxClick = onCheckBoxClick;
        this.onDownloadCategoryClick = onDownloadCategoryClick;
        this.selectedCategoriesIds = selectedCategoriesIds;
        // Read once here, so a later change of the system language is not seen by this adapter.
        this.languageCode = SystemUtils.getSystemLanguageCode(context);
        this.isPremiumPurchased = isPremiumPurchased;
    }

    public void setPremiumPurchased(boolean premiumPurchased) {
        // Only rows bound after this change use the new value; rows already on screen keep their
        // state until they are bound again.
        isPremiumPurchased = premiumPurchased;
    }

    public boolean isPremiumPurchased() {
        return isPremiumPurchased;
    }

    @Override
    public CategoryParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View categoryView = LayoutInflater.from(parentViewGroup.getContext())
                .inflate(R.layout.item_practice_category_list_group, parentViewGroup, false);
        // The holder gets the adapter's stored context, not the context of the view it is inflated
        // into.
        return new CategoryParentViewHolder(categoryView, context);
    }

    @Override
    public CategoryChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View categoryView = LayoutInflater.from(childViewGroup.getContext())
                .inflate(R.layout.item_practice_category_list_child, childViewGroup, false);
        return new CategoryChildViewHolder(categoryView, context);
    }

    @Override
    public void onBindParentViewHolder(CategoryParentViewHolder parentViewHolder, int parentPosition, CategoryGroupItem categoryGroupItem) {
        parentViewHolder.bindView(context, categoryGroupItem.getCategory(), onCheckBoxClick, onDownloadCategoryClick, true,
                selectedCategoriesIds, parentPosition, languageCode, isPremiumPurchased);
    }

    @Override
    public void onBindChildViewHolder(CategoryChildViewHolder childViewHolder, int parentPosition, int childPosition, CategoryChildItem categoryChildItem) {
        // parentPosition indexes getParentList, so the child is bound with its own group item and
        // that group's color hex.
        childViewHolder.bindView(getParentList().get(parentPosition),
                categoryChildItem,
                onCheckBoxClick,
                selectedCategoriesIds, getParentList().get(parentPosition).getCategory().getColorHexPrimary(), languageCode, isPremiumPurchased);
    }
}
