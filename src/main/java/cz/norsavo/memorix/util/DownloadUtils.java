/*
 * Turns a list of category trees into group items for a list adapter. Each top-level category
 * becomes a group whose children and grandchildren are flattened into one list, with grandchildren
 * flagged true. The result then loses the first root-level group whose chapter matches the
 * combination constant, and the same list is returned.
 */
package cz.norsavo.memorix.util;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.page.combination.CategoryChildItem;
import cz.norsavo.memorix.page.combination.CategoryGroupItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadUtils {

    /**
     * Transform database DTO objects to adapter DTO objects.
     */
    public static List<CategoryGroupItem> transformDomainObjectToAdapterDto(List<Category> categories) {
        List<CategoryGroupItem> categoryGroupItems = new ArrayList<>();
        for (Category category : categories) {
            List<CategoryChildItem> categoryChildItems = new ArrayList<>();
            // Keeps tree order, each child followed at once by its own children, and drops deeper
            // levels: A with children B (holding B1, B2) and C gives B false, B1 true, B2 true, C
            // false.
            for (Category child : category.getChildCategories()) {
                categoryChildItems.add(new CategoryChildItem(child, false));
                if (!child.getChildCategories().isEmpty()) {
                    for (Category subChild : child.getChildCategories()) {
                        categoryChildItems.add(new CategoryChildItem(subChild, true));
                    }
                }
            }
            categoryGroupItems.add(new CategoryGroupItem(categoryChildItems, category));
        }
        return removeCombinationCategory(categoryGroupItems);

    }

    public static List<CategoryGroupItem> removeCombinationCategory(List<CategoryGroupItem> categoryGroupItems) {
        CategoryGroupItem categoryGroupToDelete = null;
        for (CategoryGroupItem categoryGroupItem : categoryGroupItems) {
            if (categoryGroupItem.getCategory().getChapter() == Constants.COMBINATION_OF_CHAPTERS_ID.intValue()) {
                if (categoryGroupItem.getCategory().getParentCategory() == null) {
                    categoryGroupToDelete = categoryGroupItem;
                    // Removal waits until after the loop, since removing from an ArrayList while a
                    // for-each walks it can throw ConcurrentModificationException; only the first
                    // match is removed.
                    break;
                }
            }
        }
        if(categoryGroupToDelete != null) {
            categoryGroupItems.remove(categoryGroupToDelete);
        }
        return categoryGroupItems;
    }
}
