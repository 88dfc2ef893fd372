/*
 * Renders one page of a test: the question text, coloured for the dark or light regime, and an
 * optional image that opens full screen on tap. newInstance packs the text, image name, regime
 * flag and question type into the fragment's arguments. onCreate reads them back into fields and
 * builds an SVG request pipeline before any view exists. onCreateView then picks the image source:
 * a bundled drawable named after the image if one exists, otherwise an SVG fetched from a remote
 * address, and the fullscreen dialog repeats that choice through the identifier it is handed.
 * Instances must come from newInstance, since onCreate reads getArguments() without a null check.
 */
package cz.norsavo.memorix.page.test;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.caverock.androidsvg.SVG;
import com.github.chrisbanes.photoview.PhotoView;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.loading.SvgDecoder;
import cz.norsavo.memorix.page.loading.SvgDrawableTranscoder;
import cz.norsavo.memorix.page.loading.SvgSoftwareLayerSetter;
import cz.norsavo.memorix.util.enums.Enums;

import java.io.InputStream;

/**
 * Question frame within terminology test
 */
public class QuestionPagerFragment extends Fragment {

    /**
     * May be null when the adapter found no question string in the test's language.
     */
    private String question;
    /**
     * An image name, not a full URL: it forms the suffix of a drawable resource name and the
     * middle of the remote SVG address. Null or empty means the page has no image.
     */
    private String imageUrl;
    /**
     * Built once in onCreate and reused for both the page image and the dialog; its type
     * parameters show it loads a Uri as an InputStream, decodes that to SVG and transcodes it to
     * PictureDrawable.
     */
    private GenericRequestBuilder<Uri, InputStream, SVG, PictureDrawable> requestBuilder;
    private boolean darkRegime;
    /**
     * Read only in the image click handler, where it is compared with SHOTS.
     */
    private Enums.QuestionTestTypeEnum questionType;

    /**
     * Creating new instance of QuestionPagerFragment
     *
     * @param question content of question
     * @param imageUrl url of Question image
     * @return instance of QuestionPagerFragment
     */
    public static QuestionPagerFragment newInstance(String question, String imageUrl, boolean darkRegime, Enums.QuestionTestTypeEnum questionType) {
        // Arguments go into a Bundle rather than constructor fields because the framework keeps
        // them when it recreates the fragment; the keys here must match those read in onCreate.
        QuestionPagerFragment fragment = new QuestionPagerFragment();
        Bundle args = new Bundle();
        args.putString("question", question);
        args.putString("imageUrl", imageUrl);
        args.putBoolean("darkRegime", darkRegime);
        // putSerializable works for the enum because Java enums are Serializable.
        args.putSerializable("questionType", questionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.question = getArguments().getString("question");
        this.imageUrl = getArguments().getString("imageUrl");
        this.darkRegime = getArguments().getBoolean("darkRegime");
        this.questionType = (Enums.QuestionTestTypeEnum) getArguments().getSerializable("questionType");

        // SvgDecoder turns the fetched stream into an SVG and SvgDrawableTranscoder turns that
        // into a PictureDrawable. StreamEncoder writes the raw stream to the disk cache and
        // FileToStreamDecoder wraps the same decoder to read it back, which the SOURCE strategy
        // used at load time relies on. getActivity() is non-null here because the fragment is
        // attached before onCreate.
        this.requestBuilder = Glide
                .with(getActivity())
                .using(Glide.buildStreamModelLoader(Uri.class, getActivity()), InputStream.class)
                .from(Uri.class)
                .as(SVG.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgSoftwareLayerSetter<Uri>());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the ViewPager adds the returned page itself.
        View view = inflater.inflate(R.layout.item_page_question_test, container, false);

        FrameLayout imagePlaceLayout = (FrameLayout) view.findViewById(R.id.frame_image_layout);
        TextView questionTextView = (TextView) view.findViewById(R.id.txt_question);
        ImageView image = (ImageView) view.findViewById(R.id.img_question);
        ImageView zoomImage = (ImageView) view.findViewById(R.id.img_zoom_in);

        questionTextView.setTextColor(darkRegime ? Color.WHITE : Color.BLACK);
        questionTextView.setText(question);

        // Zero means no bundled drawable. getIdentifier also returns zero when nothing matches, so
        // a missing resource and an unset one both lead to the remote SVG.
        int identifier = 0;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // For example, an image name of "Heart" looks up the drawable mem_heart in this app's
            // package.
            identifier = getResources().getIdentifier("mem_" + imageUrl.toLowerCase(),
                    "drawable", getActivity().getApplicationContext().getPackageName());
            if (identifier > 0) {
                // A large bitmap can exceed the heap; catching the error leaves the page without
                // an image instead of ending the app.
                try{
                    image.setImageDrawable(ContextCompat.getDrawable(getActivity(), identifier));
                } catch (OutOfMemoryError error){
                    error.printStackTrace();
                    image.setImageDrawable(null);
                }
            } else {
                // The remote address is IMAGE_URL_SVG_ADDRESS, then the image name, then
                // IMAGE_URL_ADDRESS_SVG_SUFFIX. SOURCE caching keeps the downloaded file on disk,
                // so the dialog can load it again.
                Uri uri = Uri.parse(Constants.IMAGE_URL_SVG_ADDRESS + imageUrl + Constants.IMAGE_URL_ADDRESS_SVG_SUFFIX);
                requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .load(uri)
                        .into(image);
            }
            imagePlaceLayout.setVisibility(View.VISIBLE);
            // The lambda needs an effectively final copy because identifier is reassigned above.
            int finalIdentifier = identifier;
            // The dialog gets the same identifier, so it shows whichever source the page used.
            image.setOnClickListener(v -> showImageInDialog(finalIdentifier, this.questionType.equals(Enums.QuestionTestTypeEnum.SHOTS)));
        } else {
            // A null or empty image name hides the whole image frame.
            imagePlaceLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Opens a fullscreen black dialog holding a zoomable PhotoView. A positive identifier selects
     * the bundled drawable; anything else reloads the remote SVG through the shared request
     * builder.
     */
    private void showImageInDialog(int imageIdentifier, boolean shots) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        nagDialog.addContentView(getActivity().getLayoutInflater().inflate(R.layout.dialog_full_image, null),
                new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        // getWindow() can return null, so the fullscreen flag and vertical centring are applied
        // only when a window exists.
        if (nagDialog.getWindow() != null) {
            nagDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            nagDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        }
        // The PhotoView can be found in the dialog only after addContentView has inflated the
        // layout into it.
        PhotoView image = (PhotoView) nagDialog.findViewById(R.id.photo_image_fullscreen);
        if (imageIdentifier > 0) {
            image.setImageDrawable(ContextCompat.getDrawable(getActivity(), imageIdentifier));
        } else {
            Uri uri = Uri.parse(Constants.IMAGE_URL_SVG_ADDRESS + imageUrl + Constants.IMAGE_URL_ADDRESS_SVG_SUFFIX);
            requestBuilder
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(uri)
                    .into(image);
        }

        nagDialog.show();
        // Tapping the enlarged image closes the dialog.
        image.setOnClickListener(v -> nagDialog.dismiss());
    }

}
