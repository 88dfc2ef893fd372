/*
 * Feeds a RecyclerView with one tile per Category in the given list, read by position in both
 * getItemCount and onBindViewHolder. Each bind sets the name for the language code through
 * ConvertUtils and looks up the image as a drawable by name. It paints the background only when
 * colorTiles is set. setCategories swaps the list without notifying the view, so the caller has to
 * trigger a refresh.
 */
package cz.norsavo.memorix.page.categoryList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.SystemUtils;

import java.util.List;

/**
 * Grid tiles of categories: name and image, on the category's primary colour when colorTiles is
 * set. Clicks are handled by the RecyclerViewHelper of the fragment.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private boolean colorTiles;
    /**
     * Held by reference; this adapter keeps the caller's list object and reads it on every bind
     * and count.
     */
    private List<Category> categories;

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;
        ImageView imageView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.category_tile_name);
            imageView = (ImageView) itemView.findViewById(R.id.category_tile_image);
        }
    }

    public CategoryAdapter(Context context, boolean colorTiles, List<Category> categories) {
        this.context = context;
        this.colorTiles = colorTiles;
        this.categories = categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Returns the category at a position; positions outside 0 to size minus one throw
     * IndexOutOfBoundsException from the list.
     */
    public Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.nameTextView.setText(ConvertUtils.getCategoryName(category, SystemUtils.getSystemLanguageCode(context), context));
        // The image name is looked up as a drawable resource by name; 0 clears the image.
        int imageId = category.getImage() == null ? 0 : context.getResources().getIdentifier(category.getImage(), "drawable", context.getPackageName());
        holder.imageView.setImageResource(imageId);
        // colorTiles is fixed in the constructor, so tiles in one adapter are either all painted
        // or all left with the layout's background.
        if (colorTiles) {
            holder.itemView.setBackgroundColor(ConvertUtils.parseColor(category.getColorHexPrimary()));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
