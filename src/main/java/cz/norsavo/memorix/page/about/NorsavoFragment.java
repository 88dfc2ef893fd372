/*
 * Shows the maker's page using the about page's presenter. onCreateView inflates and binds the
 * layout, and a tap on either the link text or the logo hands a fixed web address to IntentUtils
 * to open in a browser. Unlike the about page, it has no onResume, so no navigation menu entry is
 * marked.
 */
package cz.norsavo.memorix.page.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.util.IntentUtils;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AboutPresenter.class)
public class NorsavoFragment extends BaseFragment<AboutPresenter> implements IAboutView {

    @BindView(R.id.txt_about)
    TextView txtAbout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_norsavo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both the link text and the logo open the maker's web site in a browser.
     */
    @OnClick({R.id.txt_memorix_link, R.id.img_norsavo_logo})
    public void clickOnNorsavoLink() {
        IntentUtils.intentSendUrlToBrowser(getActivity(), "https://www.example.com");
    }
}
