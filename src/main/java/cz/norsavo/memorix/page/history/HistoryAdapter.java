/*
 * Shows a list of practice tests as RecyclerView rows, alternating between two row layouts. The
 * adapter holds the test list, a category-to-colour map, a Gson instance and a click listener, all
 * passed in by the presenter. onBindViewHolder hands each test to ListViewHolder.bindView, which
 * fills the name, question counts, date, category colour and image, adds up to four category
 * colour bubbles, and wires the options and pin icons to the listener. setTests swaps in a new
 * list and redraws every row.
 */
package cz.norsavo.memorix.page.history;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.domain.dto.RealmIntegerWrapper;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.ConvertUtils;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.CategoryViewHolders> {

    /**
     * View-type ids returned by getItemViewType and read back in onCreateViewHolder to pick the
     * row layout.
     */
    private static final int VIEW_TYPE_LEFT = 0 ;
    private static final int VIEW_TYPE_RIGHT = 1 ;
    private Context context;
    private List<RealmTest> tests;
    /**
     * Maps a category id to its colour hex string; bindView looks up each of a test's category ids
     * here.
     */
    private Map<Long, String> categoryColorMap;
    /**
     * Parses the practice test type, which a test stores as a JSON array.
     */
    private Gson gson;
    private OnOptionClickListener onOptionClickListener;
    /**
     * Row holder that fills one history row from a RealmTest; fields are bound by ButterKnife in
     * the constructor.
     */
    protected class ListViewHolder extends CategoryViewHolders {

        @BindView(R.id.img_category) ImageView imgCategory;
        @BindView(R.id.txt_test_name) TextView txtTestName;
        @BindView(R.id.txt_question_amount) TextView txtQuestionAmount;
        @BindView(R.id.txt_correct_incorrect_questions) TextView txtCorrectIncorrectQuestions;
        @BindView(R.id.txt_datetime) TextView txtDatetime;
        @BindView(R.id.layout_bubbles) LinearLayout bubblesLayout;
        @BindView(R.id.img_options) ImageView optionsButton;
        @BindView(R.id.img_pin) ImageView pinImage;



        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(final RealmTest test, Map<Long, String> categoryColorMap) {
            // When the test has no changed name, the first parsed type's string resource is used
            // as its name.
            Enums.PracticeTestTypeEnum[] testTypes = gson.fromJson(test.getPracticeTestType(), Enums.PracticeTestTypeEnum[].class);
            txtTestName.setText(test.getChangedName()==null?context.getResources().getString(testTypes[0].getStringResId()):test.getChangedName());
            txtQuestionAmount.setText(String.valueOf(test.getRealmTestQuestions().size()));
            // The answered count is the total minus the NOT_ANSWERED questions; for 10 questions
            // with 3 not answered, the placeholder gets 7 and 10.
            txtCorrectIncorrectQuestions.setText(context.getResources().getString(R.string.correct_all_questions_placeholder,
                    (test.getRealmTestQuestions().size() - getAmountOfAnswers(test,Enums.PracticeTestStateEnum.NOT_ANSWERED)), test.getRealmTestQuestions().size()));
            txtDatetime.setText(ConvertUtils.getFormattedDateTimeString(test.getLastUpdateTimestamp()));
            ((GradientDrawable)imgCategory.getBackground().mutate()).setColor(Color.parseColor(test.getColorHex() != null && !test.getColorHex().isEmpty() ? "#"+test.getColorHex() : "#"+"000000"));
            // A recycled row drops the image and the pending load of the test it showed before.
            Glide.clear(imgCategory);
            // The drawable is cleared so the row shows no image until the new load finishes, or
            // none at all when the test has no URL.
            imgCategory.setImageDrawable(null);
            // Only a non-null, non-empty URL starts a load.
            if (test.getImageUrl() != null && !test.getImageUrl().isEmpty()) {
                // The image goes into a ViewTarget, so imgCategory's drawable changes only once
                // the resource is ready, and a later load into the row replaces this one.
                Glide.with(context)
                        .load(test.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new ViewTarget<ImageView, GlideDrawable>(imgCategory) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                imgCategory.setImageDrawable(resource);
                            }
                        });
            }
            // A set, so two category ids that map to the same colour give one bubble.
            Set<String> categoryColors = new HashSet<>();
            // Category ids that have no entry in the map add no colour. The cast to long boxes the
            // key as a Long, matching the map's key type; an Integer key would never match.
            for (RealmIntegerWrapper wrapper : (test.getCategoryIdList())) {
                if (categoryColorMap.containsKey((long)wrapper.getValue())) {
                    categoryColors.add(categoryColorMap.get((long)wrapper.getValue()));
                }
            }
            // 8dp converted to pixels; resolveBubble uses it as each bubble's right margin.
            int bubbleSize = (int) ConvertUtils.formatDpToPx(context, 8);
            // A recycled row still holds the bubbles of the test it showed before, so they are
            // removed first.
            bubblesLayout.removeAllViews();
            for (String colorHex : categoryColors) {
                // At most four bubbles are shown. Which colours are dropped depends on HashSet
                // iteration order, which is not defined.
                if (bubblesLayout.getChildCount() >= 4) {
                    break;
                }
                bubblesLayout.addView(resolveBubble(colorHex, bubbleSize));
            }
            // Set on every bind, so a recycled row reports the id of the test it now shows.
            optionsButton.setOnClickListener(view->{onOptionClickListener.clickOnShowOptions(test.getIdRealmTest());});
            // The pin icon shows and takes clicks only for pinned tests. INVISIBLE keeps the
            // icon's space in the layout, so rows line up whether or not they are pinned.
            if(test.isPined()){
                pinImage.setVisibility(View.VISIBLE);
                pinImage.setOnClickListener(view->onOptionClickListener.clickOnPinTest(test));
            }
            else {
                pinImage.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Counts the questions whose stored state id maps to the given state enum.
         */
        private int getAmountOfAnswers(RealmTest realmTest, Enums.PracticeTestStateEnum practiceTestStateEnum) {
            int count = 0;
            for (RealmTestQuestion testQuestion : realmTest.getRealmTestQuestions()) {
                if (Enums.PracticeTestStateEnum.getByEnumId(testQuestion.getQuestionState()).equals(practiceTestStateEnum)) count++;
            }
            return count;
        }
    }

    /**
     * The list and map are stored by reference, so later changes to them show up on the next bind.
     * One Gson instance serves every row.
     */
    public HistoryAdapter(Context context, List<RealmTest> tests, Map<Long, String> categoryColorMap,
                          OnOptionClickListener onOptionClickListener) {
        this.tests = tests;
        this.context = context;
        this.categoryColorMap = categoryColorMap;
        this.gson = new Gson();
        this.onOptionClickListener = onOptionClickListener;
    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the left or right row layout. attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(viewType == VIEW_TYPE_LEFT ? R.layout.item_history_left : R.layout.item_history_right, parent, false);
        return new ListViewHolder(layoutView);
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get the right layout and odd positions the left one: position 0 is right,
        // 1 is left, 2 is right.
        if (position % 2 == 0) {
            return VIEW_TYPE_RIGHT;
        }
        else {
            return VIEW_TYPE_LEFT;
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {
        // Each holder receives the adapter's colour map at bind time.
        holder.bindView(tests.get(position), this.categoryColorMap);
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    public RealmTest getItem(int position) {
        return tests.get(position);
    }

    /**
     * Replaces the list reference and reports a full change, so every visible row is rebound.
     */
    public void setTests(List<RealmTest> tests) {
        this.tests = tests;
        notifyDataSetChanged();
    }

    public List<RealmTest> getTests() {
        return tests;
    }

    /**
     * Each bubble is an 8dp square coloured with a category colour. Its right margin of bubbleSize
     * (8dp) spaces the bubbles apart.
     */
    private View resolveBubble(String colorHex, int bubbleSize) {
        // With a null parent, the layout's root layout_* attributes are not applied, which is why
        // explicit layout params are set below.
        View bubbleLayout = LayoutInflater.from(context).inflate(R.layout.item_history_bubble, null, false);
        ((GradientDrawable) bubbleLayout.getBackground().mutate()).setColor(ConvertUtils.parseColor(colorHex));
        LinearLayout.LayoutParams bubbleLayoutParam = new LinearLayout.LayoutParams((int)ConvertUtils.formatDpToPx(context, 8), (int)ConvertUtils.formatDpToPx(context, 8));
        bubbleLayoutParam.setMargins(0, 0, bubbleSize, 0);
        bubbleLayout.setLayoutParams(bubbleLayoutParam);
        return bubbleLayout;
    }
    /**
     * Base holder type that the adapter is parameterised on; a subclass fills its row from a test
     * in bindView.
     */
    abstract class CategoryViewHolders extends RecyclerView.ViewHolder {
        public CategoryViewHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(RealmTest test, Map<Long, String> categoryColorMap);
    }
    /**
     * Callbacks for the row's options and pin icons; the presenter supplies the implementation.
     */
    public interface OnOptionClickListener{
        void clickOnShowOptions(long testId);
        void clickOnPinTest(RealmTest test);
    }

}
