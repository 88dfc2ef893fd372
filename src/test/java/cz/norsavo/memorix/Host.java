package cz.norsavo.memorix;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.BillingServiceStandIn;

import cz.norsavo.memorix.server.AndroidSaxParserFactory;
import cz.norsavo.memorix.server.QuizServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the tests and the start command: a device id, the launcher activity from
 * the manifest, the activities that the app starts, and the time that passes on the main thread.
 */
public class Host {

    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        bindBillingStandIn(app);
        return app;
    }

    /** Starts the launcher activity, as the launcher would, and follows the app to the screen it opens. */
    public static Activity launch() {
        quizServer();
        Application app = app();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        return follow(activity, 5000);
    }

    /** Lets the main thread run for up to timeoutMs, then starts the activity the app asked for, if any. */
    public static Activity follow(Activity from, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle(50);
        }
        if (next == null) {
            return from;
        }
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /**
     * Waits ms of real time for background threads, then lets the main thread's clock move on as
     * much and runs what is due (layouts, animations, delayed posts).
     */
    public static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the TextView with the id in the activity's window. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Starts the quiz server stand-in on the port of the app's API address, unless it runs already,
     * and has XML parsed as on Android, so that the SVG question images it serves can be read.
     */
    public static void quizServer() {
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
        try {
            QuizServer.start(URI.create(Constants.MEMORIX_API).getPort());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets background threads and the main thread run until done holds or timeoutMs passes; returns done. */
    public static boolean until(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(50);
        }
        return done.getAsBoolean();
    }

    private static Application billingApp;

    /** Binds the billing stand-in where the app binds Play's billing service, once per application. */
    static void bindBillingStandIn(Application app) {
        if (billingApp == app) {
            return;
        }
        billingApp = app;
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName(app, BillingServiceStandIn.class), Robolectric.setupService(BillingServiceStandIn.class).onBind(billing));
    }

    /** Chooses a menu item, as a tap on it does, and lets the main thread run. */
    public static void choose(Menu menu, int item) {
        menu.performIdentifierAction(item, 0);
        idle(100);
    }

    /**
     * Taps a view and lets the main thread run. ButterKnife drops taps until the last tap's re-enabling
     * has run on the main looper, which never happens when a test ends first; so taps are turned back on.
     */
    public static void tap(View view) {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        idle(100);
    }
}
