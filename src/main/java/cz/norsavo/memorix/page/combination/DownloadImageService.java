/*
 * Pre-downloads the image of every stored question that has one, so that Glide's cache holds them
 * before they are shown. After injection in onCreate, each intent runs onHandleIntent on the
 * service's worker thread. It reads the questions from Realm into questionList, then starts a
 * chain at index 0. In the chain, downloadImage fetches one image and hands off to
 * downloadNextImage, which either calls downloadImage for the next index or calls stopSelf after
 * the last one. questionList is the only state the two methods share, and it is reset for every
 * intent.
 */
package cz.norsavo.memorix.page.combination;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.App;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.Question;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class DownloadImageService extends IntentService {
    @Inject
    Application app;
    @Inject
    QuestionDao questionDao;
    @Inject
    DataPreferences dataPreferences;
    /**
     * Opened and closed inside a single onHandleIntent call; the download methods do not touch it.
     */
    private Realm realmDefault;
    /**
     * Set by each onHandleIntent before the chain starts, and read by index throughout the chain.
     */
    private List<Question> questionList;

    private final static String TAG = DownloadImageService.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any intent is handled, because downloadImage needs the injected app for
        // Glide; onCreate always precedes onHandleIntent.
        App.getAppComponent().inject(this);
    }

    public DownloadImageService() {
        // The tag also names the worker thread that IntentService creates.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        realmDefault = Realm.getDefaultInstance();
        realmDefault.beginTransaction();
        // Both filters are applied, so only questions with a non-null, non-empty image id are
        // returned.
        questionList = realmDefault.where(Question.class).isNotNull("image").isNotEmpty("image").findAll();
        realmDefault.commitTransaction();

        // An empty result skips the chain entirely, because downloadImage(0) would fail on get(0).
        if (questionList != null && !questionList.isEmpty()) {
            downloadImage(0);
        }
        // Each intent opens its own instance, released once its downloads are done.
        realmDefault.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void downloadImage(final int listPosition) {
        String questionImageId = questionList.get(listPosition).getImage();

        // Rechecked per item; an item without an id is skipped and the chain still advances.
        if (questionImageId == null || questionImageId.isEmpty()) {
            downloadNextImage(listPosition);
            return;
        }

        // The URL is the image id placed between the fixed prefix and suffix from Constants.
        Uri imageUri = Uri.parse(Constants.IMAGE_URL_PNG_ADDRESS
                + questionList.get(listPosition).getImage() + Constants.IMAGE_URL_ADDRESS_PNG_SUFFIX);

        // downloadOnly fetches the file into Glide's disk cache without decoding it into a bitmap.
        FutureTarget<File> destinationTarget = Glide.with(app)
                .load(imageUri)
                .downloadOnly(1500, 1500);

        try {
            // Blocks until the download finishes or fails; this is acceptable only because the
            // service runs off the main thread.
            destinationTarget.get();
            downloadNextImage(listPosition);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            downloadNextImage(listPosition);
        } finally {
            // Runs after success and after failure alike, releasing the target without
            // interrupting it.
            destinationTarget.cancel(false);
        }
    }

    /**
     * Advances or ends the chain. With size 3: position 1 gives 3 > 2, so index 2 is downloaded
     * next; position 2 gives 3 > 3, which is false, so the service stops.
     */
    private void downloadNextImage(int listPosition) {
        if (questionList.size() > listPosition + 1) {
            Log.d(TAG, String.valueOf(listPosition) + " downloaded");
            downloadImage(listPosition + 1);
        } else {
            Log.d(TAG, String.valueOf(listPosition) + " downloading finished");
            stopSelf();
        }
    }
}
