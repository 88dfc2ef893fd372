/*
 * Builds a full-screen dialog that shows one banner image picked by banner kind and system
 * language, and reports user actions to a ClickListener. Tapping the image reports true, while any
 * dismissal, including the one from the close button, reports false; both pass the chosen drawable
 * id and the dialog. The dialog is returned without being shown, so the caller decides when to
 * show it.
 */
package cz.norsavo.memorix.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.util.enums.Enums;

import java.util.Random;

public class DialogUtils {

    /**
     * fromClickOnAd tells an image tap apart from a dismissal; imgResId is the drawable that was
     * shown.
     */
    public interface ClickListener {
        void clickOnButton(boolean fromClickOnAd, int imgResId, Dialog dialog);
    }

    public static Dialog showMemorixAdDialog(Context context, ClickListener clickListener, Enums.BanerEnum baner, boolean addTransparentHeader) {
        int imgId = getBannerDrawableResId(baner, context);
        final Dialog dialogMemorix = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogMemorix.setContentView(R.layout.dialog_commercial_content);
        // Fires on every dismissal; if the listener dismisses the dialog after an image tap, it is
        // called a second time with false.
        dialogMemorix.setOnDismissListener((dialog -> {
            clickListener.clickOnButton(false, imgId, dialogMemorix);
        }));
        // The layout dialog_commercial_content must contain img_content and img_close_dialog.
        ImageView imgDialogMemorix = (ImageView) dialogMemorix.findViewById(R.id.img_content);
        imgDialogMemorix.setImageResource(imgId);
        imgDialogMemorix.setOnClickListener(view -> {
            clickListener.clickOnButton(true, imgId, dialogMemorix);
        });
        ImageView imgDialogMemorixClose = (ImageView) dialogMemorix.findViewById(R.id.img_close_dialog);
        imgDialogMemorixClose.setOnClickListener((view -> {
            dialogMemorix.dismiss();
        }));
        return dialogMemorix;
    }

    public static int getBannerDrawableResId(Enums.BanerEnum baner, Context context) {
        // Only the exact code cs selects the Czech images; every other language gets the en set.
        String systemLang = SystemUtils.getSystemLanguageCode(context);
        // Seeded from nanoTime on each call, so repeated calls can pick different images from
        // multi-image sets.
        Random rand = new Random(System.nanoTime());
        Integer[] bannerImages = {};
        switch (baner) {
            case BEFORE_PREMIUM:
                if(systemLang.equals("cs")) {
                    bannerImages = new Integer[]{R.drawable.bannertry};
                }else{
                    bannerImages = new Integer[]{R.drawable.bannertryen};
                }
                break;
            case END:
                if(systemLang.equals("cs")) {
                    bannerImages = new Integer[]{R.drawable.bannerend};
                }else{
                    bannerImages = new Integer[]{R.drawable.bannerenden};
                }
                break;
            // GET_PREMIUM, like VECTOR below, reuses the END images.
            case GET_PREMIUM:
                if(systemLang.equals("cs")) {
                    bannerImages = new Integer[]{R.drawable.bannerend};
                }else{
                    bannerImages = new Integer[]{R.drawable.bannerenden};
                }
                break;
            case AFTER_PREMIUM:
                if(systemLang.equals("cs")) {
                    bannerImages = new Integer[]{R.drawable.bannerfotka3, R.drawable.bannerfotka4};
                }else{
                    bannerImages = new Integer[]{R.drawable.bannerfotka3en, R.drawable.bannerfotka4en};
                }
                break;
            case PROJECT:
                if(systemLang.equals("cs")) {
                    bannerImages = new Integer[]{R.drawable.bannerprojekt1, R.drawable.bannerprojekt2, R.drawable.bannerprojekt3, R.drawable.palpacni};
                }else{
                    bannerImages = new Integer[]{R.drawable.bannerprojekt1en, R.drawable.bannerprojekt2en, R.drawable.bannerprojekt3en, R.drawable.memorixebook};
                }
                break;
            case VECTOR:
                if(systemLang.equals("cs")) {
                    bannerImages = new Integer[]{R.drawable.bannerend};
                }else{
                    bannerImages = new Integer[]{R.drawable.bannerenden};
                }
                break;
            default:
                break;
        }
        // Multi-image sets are picked uniformly at random, e.g. one of four for PROJECT;
        // single-image sets always return their only entry.
        if (bannerImages.length > 1) {
            return bannerImages[rand.nextInt(bannerImages.length)];
        } else {
            return bannerImages[0];
        }
    }
}
