/*
 * Shows a static page from the fragment_anatomyka layout, holding a text view and an image that
 * opens a fixed store-page URL in a browser through IntentUtils when tapped. Views are bound in
 * onCreateView. Each resume highlights this page's navigation item in the hosting MainActivity.
 */
package cz.norsavo.memorix.page.anatomyka;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.util.IntentUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AnatomykaPresenter.class)
public class AnatomykaFragment extends BaseFragment<AnatomykaPresenter> implements IAnatomykaView {

    public static final String TAG = AnatomykaFragment.class.getName();

    @BindView(R.id.txt_anatomyka)
    TextView txtAnatomyka;

    @BindView(R.id.play_store)
    ImageView playStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anatomyka, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The binding class attaches this handler to the play_store image through a debouncing
     * listener, so rapid repeated taps do not each fire it.
     */
    @OnClick(R.id.play_store)
    public void clickOnHeurekaLink() {
        // The activity supplies the context used to launch the browser; the URL is a hard-coded
        // constant.
        IntentUtils.intentSendUrlToBrowser(this.getActivity(),
                "https://play.google.com/store/apps/details?id=com.example.atlasapp&fbclid=PLACEHOLDER_CLICK_ID");
    }

    /**
     * The cast ties this fragment to MainActivity as its host and throws under any other activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).highlightMenuItem(R.id.nav_anatomyka);
    }

    /**
     * Returns the device screen width in pixels, not the fragment's own width.
     */
    private int getWidth() {
        return this.getContext().getResources().getDisplayMetrics().widthPixels;
    }

}
