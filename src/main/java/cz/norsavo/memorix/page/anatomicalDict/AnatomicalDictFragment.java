/*
 * Shows one HTML string resource in a text view. The layout is inflated and its views are bound in
 * onCreateView, and the HTML is rendered in onViewCreated, once that binding exists. Images in the
 * HTML are looked up by name as drawable resources and scaled to the full screen width, keeping
 * their aspect ratio. On each resume the fragment asks the hosting MainActivity to highlight this
 * page's navigation item, so it must be hosted by that activity.
 */
package cz.norsavo.memorix.page.anatomicalDict;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

@RequiresPresenter(AnatomicalDictPresenter.class)
public class AnatomicalDictFragment extends BaseFragment<AnatomicalDictPresenter> implements IAnatomicalDictView {

    public static final String TAG = AnatomicalDictFragment.class.getName();

    @BindView(R.id.txt_memorix)
    TextView txtMemorix;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anatomical_dict, container, false);
        // Fills txtMemorix from the inflated view; onViewCreated uses that field, so binding has
        // to happen here first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without LinkMovementMethod, anchors in the HTML would be drawn but would not respond to
        // taps.
        txtMemorix.setMovementMethod(LinkMovementMethod.getInstance());
        txtMemorix.setText(Html.fromHtml(getString(R.string.anatomy_dictionary_text), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The img src value is treated as a drawable resource name in the app's own
                // package.
                int id = getResources().getIdentifier(source, "drawable", getActivity().getApplicationContext().getPackageName());
                Drawable icon = getResources().getDrawable(id);
                // The float cast avoids integer division. For example, a 540 by 300 px image on a
                // 1080 px wide screen gets scale 2.0 and bounds of 1080 by 600.
                float scale = (float) getWidth() / icon.getIntrinsicWidth();
                icon.setBounds(0, 0, getWidth(), (int) (icon.getIntrinsicHeight() * scale));
                return icon;
            }
        }, null));
    }

    /**
     * The cast to MainActivity throws ClassCastException if this fragment is hosted by any other
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).highlightMenuItem(R.id.nav_anatomicalDict);
    }

    /**
     * This is the device screen width from display metrics, not the width of the text view.
     */
    private int getWidth() {
        return this.getContext().getResources().getDisplayMetrics().widthPixels;
    }

}
