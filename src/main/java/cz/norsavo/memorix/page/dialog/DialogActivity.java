/*
 * Shows a full-image dialog-style screen whose picture depends on a banner enum passed in the
 * intent. The enum arrives as a JSON string, Gson parses it, and DialogUtils maps it to a drawable
 * id that is set on imgContent.
 */
package cz.norsavo.memorix.page.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseActivity;
import cz.norsavo.memorix.util.DialogUtils;
import cz.norsavo.memorix.util.enums.Enums;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DialogPresenter.class)
public class DialogActivity extends BaseActivity<DialogPresenter> implements IDialogView {

    public final static String TAG = DialogActivity.class.getName();

    ImageView imgCloseDialog;
    ImageView imgContent;

    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind, or the required views cannot be found.
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);

        gson = new Gson();
        // The "bannerEnum" extra must hold the JSON form of a BanerEnum; Gson turns it back into
        // the enum value.
        Enums.BanerEnum banerEnum = gson.fromJson(getIntent().getStringExtra("bannerEnum"), Enums.BanerEnum.class);
        getIntent().getBooleanExtra("bigAd", false);

        // DialogUtils chooses the drawable for the given banner, using this activity as its
        // context.
        int bannerDrawableResId = DialogUtils.getBannerDrawableResId(banerEnum, this);

        imgContent.setImageResource(bannerDrawableResId);
    }

    /**
     * Called by the click listener that the view binding sets on imgContent.
     */
    public void clickOnContent() {
    }

}
