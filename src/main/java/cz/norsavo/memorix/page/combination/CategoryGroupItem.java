/*
 * Pairs a category with the child items shown under it in the expandable list; getChildList
 * returns the same list that was given to the constructor.
 */
package cz.norsavo.memorix.page.combination;

import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.page.combination.utils.model.Parent;

import java.util.List;

public class CategoryGroupItem implements Parent<CategoryChildItem> {

    private Category category;

    private List<CategoryChildItem> childrenCategories;

    public CategoryGroupItem(List<CategoryChildItem> childrenCategories, Category category) {
        this.category = category;
        this.childrenCategories = childrenCategories;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public List<CategoryChildItem> getChildList() {
        return childrenCategories;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }
}
