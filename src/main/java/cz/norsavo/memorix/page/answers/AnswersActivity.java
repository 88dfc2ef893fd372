/*
 * Shows a test's saved answers one question at a time. The intent carries a test id; the presenter
 * loads that test and returns a pager adapter and page listener through injectViewPager, and each
 * selected page is drawn by nextQuestionSelected. For each question the screen shows its position,
 * an optional textbook page, a header coloured by the nearest category that has a colour, and the
 * stored answer marked right or wrong, either as written text or as four option buttons. A
 * night/day flag kept by the presenter recolours the fixed views and redraws the presenter's
 * current question, so one must exist before a regime is applied.
 */
package cz.norsavo.memorix.page.answers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseActivity;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.RealmTest;
import cz.norsavo.memorix.domain.dto.RealmTestQuestion;
import cz.norsavo.memorix.util.enums.Enums;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AnswersPresenter.class)
public class AnswersActivity extends BaseActivity<AnswersPresenter> implements IAnswersView {

    public static final String TAG = AnswersActivity.class.getName();
    /**
     * Intent extra key; start writes the test id under it and onCreate reads it back.
     */
    private final static String REALM_TEST_ID = "realm_test_id";
    private Gson gson;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_toolbar_logo)
    ImageView imgToolbarLogo;
    @BindView(R.id.question_pager_layout)
    ViewPager questionPagerLayout;
    @BindView(R.id.question_current)
    TextView questionCurrentTextView;
    @BindView(R.id.question_amount)
    TextView questionAmountTextView;
    @BindView(R.id.card_header)
    TextView cardHeaderTextView;
    @BindView(R.id.txt_book_page_number)
    TextView pageNumberTextView;
    @BindView(R.id.layout_answers)
    LinearLayout layoutAnswers;
    @BindView(R.id.layout_footer)
    RelativeLayout layoutFooter;
    @BindView(R.id.edit_written_answer)
    TextView editWrittenAnswer;
    @BindView(R.id.edit_written_answer_correct)
    TextView editWrittenAnswerCorrect;
    @BindView(R.id.layout_multiple_choice)
    LinearLayout layoutMultipleChoice;
    @BindView(R.id.btn_multiple_1)
    TextView btnMultiple1;
    @BindView(R.id.btn_multiple_2)
    TextView btnMultiple2;
    @BindView(R.id.btn_multiple_3)
    TextView btnMultiple3;
    @BindView(R.id.btn_multiple_4)
    TextView btnMultiple4;
    @BindColor(R.color.success_green)
    int successGreenColor;
    @BindColor(R.color.error_red)
    int errorRedColor;
    @BindColor(R.color.dark_grey)
    int darkGreyColor;
    @BindColor(R.color.grey)
    int greyColor;
    @BindDrawable(R.drawable.ic_success)
    Drawable checkDrawable;
    @BindDrawable(R.drawable.ic_clear)
    Drawable clearDrawable;

    /**
     * Entry point used by other screens; onCreate falls back to 0 when the extra is absent.
     */
    public static void start(Context context, long realmTestId) {
        Intent intent = new Intent(context, AnswersActivity.class);
        intent.putExtra(REALM_TEST_ID, realmTestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);

        long realmTestId = getIntent().getLongExtra(REALM_TEST_ID, 0);

        // gson has to exist before any question is drawn, because showMultipleChoices parses the
        // stored answers with it.
        gson = new Gson();
        getPresenter().loadRealmTest(realmTestId, getSupportFragmentManager());

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is handled in onOptionsItemSelected as a back press.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the activity title; the header text view shows the test or category name instead.
        setTitle(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.test_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true to consume the event; all other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.nav_night_regime:
                // The presenter returns the regime to apply, and the views are recoloured at once.
                handleNightAndDayRegime(getPresenter().setNightDayRegime());
                return true;
            case R.id.nav_report_error:
                getPresenter().showErrorReportDialog(AnswersActivity.this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void injectViewPager(FragmentStatePagerAdapter pagerAdapter, boolean nightRegime, ViewPager.OnPageChangeListener viewPagerListener, RealmTest currentRealmTest) {
        // The stored hex has no '#', so "FF5722" becomes "#FF5722"; parseColor throws
        // IllegalArgumentException on a malformed value.
        int testColorPrimary = Color.parseColor("#" + currentRealmTest.getColorHex());
        questionPagerLayout.setAdapter(pagerAdapter);
        questionPagerLayout.addOnPageChangeListener(viewPagerListener);
        // The total question count is shown beside the current index.
        questionAmountTextView.setText(String.valueOf(currentRealmTest.getRealmTestQuestions().size()));
        changeTestLayoutColors(currentRealmTest.getName(), testColorPrimary, currentRealmTest.getDarkTextColor());
        // Applying the regime also draws the current question, so the first page is rendered from
        // here.
        handleNightAndDayRegime(nightRegime);
    }

    /**
     * Recolours the fixed views for the given regime and passes the flag to the adapter. It then
     * redraws the current question, because option backgrounds depend on the regime.
     */
    private void handleNightAndDayRegime(boolean darkRegime) {
        Drawable roundedButtonLightBackground = ContextCompat.getDrawable(this, R.drawable.button_rounded_background_light);
        Drawable roundedButtonDarkBackground = ContextCompat.getDrawable(this, R.drawable.button_rounded_background);
        Drawable whiteRoundedBorderBackground = ContextCompat.getDrawable(this, R.drawable.background_rounded_white_border);
        Drawable blackRoundedBorderBackground = ContextCompat.getDrawable(this, R.drawable.background_rounded_black_border);
        mainLayout.setBackgroundColor((darkRegime) ? Color.BLACK : Color.TRANSPARENT);
        editWrittenAnswer.setBackground((darkRegime) ? whiteRoundedBorderBackground : blackRoundedBorderBackground);
        layoutFooter.setBackgroundColor((darkRegime) ? Color.BLACK : Color.WHITE);
        pageNumberTextView.setTextColor((darkRegime) ? Color.WHITE : Color.BLACK);
        editWrittenAnswerCorrect.setTextColor((darkRegime) ? Color.WHITE : Color.BLACK);
        btnMultiple1.setTextColor((darkRegime) ? Color.WHITE : Color.BLACK);
        btnMultiple2.setTextColor((darkRegime) ? Color.WHITE : Color.BLACK);
        btnMultiple3.setTextColor((darkRegime) ? Color.WHITE : Color.BLACK);
        btnMultiple4.setTextColor((darkRegime) ? Color.WHITE : Color.BLACK);
        getPresenter().updateNightRegimeInAdapter(darkRegime);
        // Reads position, question and strings from the presenter, so this works both on first
        // load and on a toggle.
        nextQuestionSelected(getPresenter().getCurrentItemPosition(), getPresenter().getCurrentQuestion(), getPresenter().getCurrentQuestionString());
    }

    @Override
    public void nextQuestionSelected(int position, RealmTestQuestion realmTestQuestion, QuestionString realmTestQuestionString) {
        //current question number
        questionCurrentTextView.setText(String.valueOf(position + 1));
        //book page number
        if (realmTestQuestion.getQuestion() != null) {
            // A non-null, non-zero textbook number takes precedence. Otherwise the question
            // string's rtg title is used, and with neither of them the label is hidden.
            if (realmTestQuestion.getQuestion().getTextBookNumber() != null && realmTestQuestion.getQuestion().getTextBookNumber() != 0) {
                pageNumberTextView.setText(getResources().getString(R.string.book_page_number, realmTestQuestion.getQuestion().getTextBookNumber()));
                pageNumberTextView.setVisibility(View.VISIBLE);
            } else if (realmTestQuestionString.getRtgTitle() != null && !realmTestQuestionString.getRtgTitle().isEmpty()) {
                // A numeric title such as "12" is formatted as a book page. Any other text, such
                // as "A3", makes parseInt throw and is shown unchanged.
                try {
                    pageNumberTextView.setText(getResources().getString(R.string.book_page_number, Integer.parseInt(realmTestQuestionString.getRtgTitle())));
                } catch (Exception e) {
                    pageNumberTextView.setText(realmTestQuestionString.getRtgTitle());
                }
                pageNumberTextView.setVisibility(View.VISIBLE);
            } else {
                pageNumberTextView.setVisibility(View.GONE);
            }
        } else {
            pageNumberTextView.setVisibility(View.GONE);
        }
        //title and color
        String categoryColorHex = realmTestQuestion.getQuestion().getCategory().getColorHexPrimary();
        CategoryString categoryString = getPresenter().getCategoryString(realmTestQuestion.getQuestion().getCategory().getCategoryStrings());

        // Looks at the category, then its parent, then its grandparent, stopping at the first
        // level with a non-empty colour. The title is taken from the last level examined.
        if (categoryColorHex == null || categoryColorHex.isEmpty()) {
            if (realmTestQuestion.getQuestion().getCategory().getParentCategory() != null) {
                categoryColorHex = realmTestQuestion.getQuestion().getCategory().getParentCategory().getColorHexPrimary();
                categoryString = getPresenter().getCategoryString(realmTestQuestion.getQuestion().getCategory().getParentCategory().getCategoryStrings());

                if (categoryColorHex == null || categoryColorHex.isEmpty()) {
                    if (realmTestQuestion.getQuestion().getCategory().getParentCategory().getParentCategory() != null) {
                        categoryColorHex = realmTestQuestion.getQuestion().getCategory().getParentCategory().getParentCategory().getColorHexPrimary();
                        categoryString = getPresenter().getCategoryString(realmTestQuestion.getQuestion().getCategory().getParentCategory().getParentCategory().getCategoryStrings());
                    }
                }
            }
        }

        // If none of the three levels has a colour, the test's own colour is used.
        if (categoryColorHex == null || categoryColorHex.isEmpty()) {
            categoryColorHex = getPresenter().getRealmTest().getColorHex();
        }

        // The test name is used when the chosen category has no text or its text is empty.
        String categoryTitle = (categoryString != null && categoryString.getText() != null && !categoryString.getText().isEmpty()) ?
                categoryString.getText() : getPresenter().getRealmTest().getName();

        // set test layout
        int testColorPrimary = Color.parseColor("#" + categoryColorHex);
        // Text darkness always follows the test, even when the colour comes from a category.
        boolean isTextDarkColor = getPresenter().getRealmTest().getDarkTextColor();
        changeTestLayoutColors(categoryTitle, testColorPrimary, isTextDarkColor);

        // show answers
        Enums.QuestionTestTypeEnum typeEnum = Enums.QuestionTestTypeEnum.getByEnumId((long) realmTestQuestion.getQuestion().getType().intValue());
        // An unknown type number, or a type not listed below, leaves the answer views as the
        // previous question left them.
        if (typeEnum != null) {
            switch (typeEnum) {
                // Multiple choice, picture and shots questions all share the four-option display.
                case MULTIPLE_CHOICE:
                    showMultipleChoices(realmTestQuestion, realmTestQuestionString);
                    break;
                case MULTIPLE_PICTURE:
                    showMultipleChoices(realmTestQuestion, realmTestQuestionString);
                    break;
                case WRITTEN_ANSWER:
                    showWrittenAnswersViews(realmTestQuestion, realmTestQuestionString);
                    break;
                case SHOTS:
                    showMultipleChoices(realmTestQuestion, realmTestQuestionString);
                    break;
            }
        }
    }

    /**
     * Switches to the written-answer views. When the presenter judges the stored text wrong, the
     * expected answer is shown as well.
     */
    private void showWrittenAnswersViews(RealmTestQuestion realmTestQuestion, QuestionString realmTestQuestionString) {
        boolean answerResult = getPresenter().isTextAnswerCorrect(realmTestQuestion, realmTestQuestionString);
        if (!answerResult) {
            editWrittenAnswerCorrect.setVisibility(View.VISIBLE);
            editWrittenAnswerCorrect.setText(getString(R.string.correct_answer, realmTestQuestionString.getAnswer()));
        } else {
            editWrittenAnswerCorrect.setVisibility(View.GONE);
        }
        // The icon at the end of the field is a check when the answer is correct and a cross when
        // it is not.
        editWrittenAnswer.setCompoundDrawablesWithIntrinsicBounds(null, null, (answerResult) ? checkDrawable : clearDrawable, null);
        editWrittenAnswer.setText(realmTestQuestion.getAnswer());
        layoutAnswers.setVisibility(View.VISIBLE);
        editWrittenAnswer.setVisibility(View.VISIBLE);
        layoutMultipleChoice.setVisibility(View.GONE);
    }

    private void showMultipleChoices(RealmTestQuestion realmTestQuestion, QuestionString realmTestQuestionString) {
        layoutAnswers.setVisibility(View.VISIBLE);
        editWrittenAnswer.setVisibility(View.GONE);
        editWrittenAnswerCorrect.setVisibility(View.GONE);
        layoutMultipleChoice.setVisibility(View.VISIBLE);
        // The stored answer is a JSON boolean array of chosen options; for example,
        // [false,true,false,false] means option 2 was picked. A null answer parses to null and
        // becomes all false. The array needs at least four entries.
        boolean[] chosenOptions = gson.fromJson(realmTestQuestion.getAnswer(), boolean[].class);
        if (chosenOptions == null) {
            chosenOptions = new boolean[]{false, false, false, false};
        }
        // An option is correct when its digit appears in the answer string. For example, "13" puts
        // checks on options 1 and 3. A chosen option not in the string gets a cross, and an
        // unchosen wrong option gets no icon.
        btnMultiple1.setCompoundDrawablesWithIntrinsicBounds(null, null, realmTestQuestionString.getAnswer().contains("1") ? checkDrawable : (chosenOptions[0]) ? clearDrawable : null, null);
        btnMultiple2.setCompoundDrawablesWithIntrinsicBounds(null, null, realmTestQuestionString.getAnswer().contains("2") ? checkDrawable : (chosenOptions[1]) ? clearDrawable : null, null);
        btnMultiple3.setCompoundDrawablesWithIntrinsicBounds(null, null, realmTestQuestionString.getAnswer().contains("3") ? checkDrawable : (chosenOptions[2]) ? clearDrawable : null, null);
        btnMultiple4.setCompoundDrawablesWithIntrinsicBounds(null, null, realmTestQuestionString.getAnswer().contains("4") ? checkDrawable : (chosenOptions[3]) ? clearDrawable : null, null);

        //add border
        boolean isDarkRegime = getPresenter().getNightDayRegime();
        handleMultiple(isDarkRegime, btnMultiple1, chosenOptions[0]);
        handleMultiple(isDarkRegime, btnMultiple2, chosenOptions[1]);
        handleMultiple(isDarkRegime, btnMultiple3, chosenOptions[2]);
        handleMultiple(isDarkRegime, btnMultiple4, chosenOptions[3]);
        btnMultiple1.setText(getResources().getString(R.string.multiple_choice_a, realmTestQuestionString.getMultiple1()));
        btnMultiple2.setText(getResources().getString(R.string.multiple_choice_b, realmTestQuestionString.getMultiple2()));
        btnMultiple3.setText(getResources().getString(R.string.multiple_choice_c, realmTestQuestionString.getMultiple3()));
        btnMultiple4.setText(getResources().getString(R.string.multiple_choice_d, realmTestQuestionString.getMultiple4()));
    }

    /**
     * In the dark regime backgrounds are border drawables, white for chosen and transparent
     * otherwise. In the light regime they are flat dark grey or grey, so a regime change must run
     * this again.
     */
    private void handleMultiple(boolean isDarkRegime, TextView multipleView, boolean isPressed) {
        if (isDarkRegime) {
            multipleView.setBackgroundResource((isPressed) ? R.drawable.button_white_background_border_multiple : R.drawable.button_transparent_background_border_multiple);
        } else
            multipleView.setBackgroundColor((isPressed) ? darkGreyColor : greyColor);
    }

    @Override
    public void setCurrentPagerItem(int position) {
        // Lets the presenter move the pager to a given question index.
        questionPagerLayout.setCurrentItem(position);
    }

    @Override
    public void showSnackBar(int stringResId) {
        // Shows a long snackbar anchored to the root layout.
        Snackbar.make(mainLayout, stringResId, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Sets the header text and tints the header and both counter badges. The badge backgrounds
     * must be GradientDrawables, or the casts below throw.
     */
    private void changeTestLayoutColors(String categoryTitle, int testColorPrimary, boolean isTextDarkColor) {
        cardHeaderTextView.setText(categoryTitle);
        cardHeaderTextView.setBackgroundColor(testColorPrimary);
        ((GradientDrawable) questionCurrentTextView.getBackground()).setColor(testColorPrimary);
        ((GradientDrawable) questionAmountTextView.getBackground()).setColor(testColorPrimary);
        // The dark-text flag gives black text on light colours and white text otherwise, and all
        // three views follow the same rule.
        cardHeaderTextView.setTextColor((isTextDarkColor) ? Color.BLACK : Color.WHITE);
        questionCurrentTextView.setTextColor((isTextDarkColor) ? Color.BLACK : Color.WHITE);
        questionAmountTextView.setTextColor((!isTextDarkColor) ? Color.WHITE : Color.BLACK);
    }
}
