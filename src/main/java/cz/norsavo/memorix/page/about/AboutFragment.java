/*
 * Shows the about page inside MainActivity. onCreateView inflates the layout and binds it with
 * ButterKnife, and a tap on the contact link asks the main presenter to open the error-report
 * dialog. Each resume marks the About entry in the navigation menu. The fragment works only when
 * hosted by MainActivity, since both the click and onResume cast the activity to it.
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
import cz.norsavo.memorix.page.main.MainActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AboutPresenter.class)
public class AboutFragment extends BaseFragment<AboutPresenter> implements IAboutView {

    @BindView(R.id.txt_about)
    TextView txtAbout;

    @BindView(R.id.txt_contact_link)
    TextView txtContactLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The contact link opens the contact dialog of the main screen.
     */
    @OnClick(R.id.txt_contact_link)
    public void clickOnContactLink() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getPresenter().showErrorReportDialog(mainActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).highlightMenuItem(R.id.nav_about);
    }
}
