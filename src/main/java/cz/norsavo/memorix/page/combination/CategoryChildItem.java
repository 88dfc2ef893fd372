package cz.norsavo.memorix.page.combination;

import cz.norsavo.memorix.domain.dto.Category;

/**
 * One child row of a group: a second-level category, or a third-level one listed after its
 * parent.
 */
public class CategoryChildItem {

    private Category category;

    private boolean isThirdLevel;

    public CategoryChildItem(Category category, boolean isThirdLevel) {
        this.category = category;
        this.isThirdLevel = isThirdLevel;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isThirdLevel() {
        return isThirdLevel;
    }
}
