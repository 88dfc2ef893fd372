package cz.norsavo.memorix.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import cz.norsavo.memorix.R;

/**
 * Util class that is used for handling intents.
 */
public class IntentUtils {

    public IntentUtils() { }

    /**
     * Method that handles click on page cards.
     *
     * @param context   context from which action is executed
     * @param res       res of given page card
     */
    public static void handleRedirectToProjectPage(Context context, int res) {
        // Maps a page card's drawable id to its link, and ids with no case do nothing. Both
        // variants of the second banner open the same store page.
        switch (res) {
            case R.drawable.palpacni:
                intentSendUrlToBrowser(context, "http://www.palpation-project.example/");
                break;
            case R.drawable.memorixebook:
                intentSendUrlToBrowser(context, "https://anatomy-books.example/en/project/anatomy/anatomy-e-book/");
                break;
            case R.drawable.bannerprojekt2:
                intentSendUrlToBrowser(context, "https://play.google.com/store/apps/details?id=com.anatomyka.android&hl=cs");
                break;
            case R.drawable.bannerprojekt1:
                intentSendUrlToBrowser(context, "www.project-home.example");
                break;
            case R.drawable.bannerprojekt2en:
                intentSendUrlToBrowser(context, "https://play.google.com/store/apps/details?id=com.anatomyka.android&hl=cs");
                break;
            case R.drawable.bannerprojekt1en:
                intentSendUrlToBrowser(context, "https://anatomy-books.example/en/");
                break;
            case R.drawable.bannerprojekt3:
                intentSendUrlToBrowser(context, "https://anatomy-books.example/projekt/projekt-histologie/o-knize-2/");
                break;
            case R.drawable.bannerprojekt3en:
                intentSendUrlToBrowser(context, "https://anatomy-books.example/en/project/histology-project/about-the-book-2/");
                break;
            default:
        }
    }

    /**
     * Method that calls the number entered by user, if the call permission is granted.
     *
     * @param context       activity from which intent is executed
     * @param number        number which phone is to be called
     */
    public static void intentCall(Activity context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Without CALL_PHONE granted the call is skipped silently; the permission is not requested
        // here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intent);
        }
    }

    /**
     * Method that handles sending email to passed address
     *
     * @param context       activity from which intent is executed
     * @param mail          address to which is mail intended
     * @param chooserTitle  title of the app chooser
     */
    public static void intentSendMail(Activity context, String mail, String chooserTitle) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The address is percent-encoded so characters like + or spaces stay part of the recipient
        // instead of being read as URI syntax.
        emailIntent.setData(Uri.parse("mailto:" + Uri.encode(mail)));
        context.startActivity(Intent.createChooser(emailIntent, chooserTitle));
    }

    /**
     * Method that handles displaying of url in browser, prefixing "http://" when no scheme is given
     *
     * @param context   context from which intent is executed
     * @param url       url which is to be sent
     */
    public static void intentSendUrlToBrowser(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browserIntent);
        }
    }

    /**
     * Method that handles sending intent to Facebook app, if installed, otherwise to the web page
     *
     * @param context           context from which intent is executed
     * @param facebookHandle    Facebook user id
     */
    public static void intentSendUrlToFacebook(Context context, String facebookHandle) {
        String facebookUrl;
        try {
            // Throws NameNotFoundException when the Facebook app is missing, which selects the
            // plain web URL.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // The facewebmodal form passes the full web address to the Facebook app.
            facebookUrl = "fb://facewebmodal/f?href=https://www.facebook.com/" + facebookHandle;
        } catch (Exception e) {
            facebookUrl = "https://www.facebook.com/" + facebookHandle;
        }
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
        context.startActivity(facebookIntent);
    }

    /**
     * Method that opens the given LinkedIn link
     *
     * @param context                   context from which intent is executed
     * @param linkedInUrl               LinkedIn user id
     * @param linkedInPageHandle        link that is opened
     */

    public static void intentSendUrlToLinkedIn(Context context, String linkedInUrl, String linkedInPageHandle) {
        // Opens linkedInPageHandle exactly as given, without adding a scheme.
        Intent linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedInPageHandle));
        context.startActivity(linkedInIntent);
    }

    /**
     * Method for determining of intent execution to google maps
     *
     * @param context           context from which intent is executed
     * @param lat               latitude to which should intented address should be located to
     * @param lng               longitude to which should intented address should be located to
     */
    public static void intentNavigation(Activity context, double lat, double lng) {
        // String.valueOf always uses a dot as the decimal mark, e.g. "50.08,14.42", whatever the
        // locale. With no app to handle google.navigation, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + String.valueOf(lat) + "," + String.valueOf(lng))));
    }
}
