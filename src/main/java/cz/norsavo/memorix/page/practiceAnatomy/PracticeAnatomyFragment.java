/*
 * Shows the anatomy HTML string resource in one TextView, with tappable links and inline images
 * taken from this app's drawables and stretched to the display's pixel width. onCreateView
 * inflates and binds the view first, and onViewCreated then builds the text. Every resume asks the
 * host activity, which must be a MainActivity, to highlight the anatomy navigation entry.
 */
package cz.norsavo.memorix.page.practiceAnatomy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.main.MainActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PracticeAnatomyPresenter.class)
public class PracticeAnatomyFragment extends BaseFragment<PracticeAnatomyPresenter> implements IPracticeAnatomyView {

    public static final String TAG = "cz.norsavo.memorix.page.practiceAnatomy.PracticeAnatomyFragment";

    /**
     * The fragment_practice_anatomy layout must contain a TextView with this id; the generated
     * binder sets this non-private field.
     */
    @BindView(R.id.txt_memorix)
    TextView txtMemorix;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_anatomy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links in the HTML only react to taps once this movement method is set.
        txtMemorix.setMovementMethod(LinkMovementMethod.getInstance());
        // Inline images are drawable resources, scaled to the full screen width
        txtMemorix.setText(Html.fromHtml(getString(R.string.anatom_text), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The img src attribute is looked up as a drawable name in this app's package.
                int id = getResources().getIdentifier(source, "drawable",
                        getActivity().getApplicationContext().getPackageName());
                Drawable d = getResources().getDrawable(id);
                // Scaling keeps the aspect ratio: on a 720 px screen, a 480x200 drawable gives a
                // multiplier of 1.5 and bounds of 720x300.
                float multiplier = (float) getWidth() / d.getIntrinsicWidth();
                d.setBounds(0, 0, getWidth(), (int) (d.getIntrinsicHeight() * multiplier));
                return d;
            }
        }, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).highlightMenuItem(R.id.nav_practiceAnatomy);
    }

    /**
     * This is the full display width in pixels, not the width of the TextView.
     */
    private int getWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
