/*
 * Builds the tutorial as an expandable list of title groups, each opening to one text.
 * onViewCreated reads two string arrays and wraps every entry in a one-key map under KEY_TEXT. It
 * then hands groups and children to a SimpleExpandableListAdapter that writes that key into the
 * text1 view of the stock platform layouts. Each resume marks the tutorial entry in MainActivity's
 * menu, so the host must be MainActivity.
 */
package cz.norsavo.memorix.page.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.base.BaseFragment;
import cz.norsavo.memorix.page.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AboutPresenter.class)
public class TutorialFragment extends BaseFragment<AboutPresenter> implements IAboutView {

    /**
     * Single map key used for both group and child rows, matched by the from arrays given to the
     * adapter.
     */
    private static final String KEY_TEXT = "text";

    @BindView(R.id.exp_list_info)
    ExpandableListView infoExpListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each tutorial title is a group whose single child is the text at the same index.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] titles = getResources().getStringArray(R.array.tutorial_titles);
        String[] texts = getResources().getStringArray(R.array.tutorial_texts);

        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // The titles array sets the count. texts needs at least as many entries or texts[i] throws
        // ArrayIndexOutOfBoundsException, and extra texts are ignored.
        for (int i = 0; i < titles.length; i++) {
            groups.add(Collections.singletonMap(KEY_TEXT, titles[i]));
            children.add(Collections.singletonList(Collections.singletonMap(KEY_TEXT, texts[i])));
        }

        infoExpListView.setAdapter(new SimpleExpandableListAdapter(getActivity(),
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{KEY_TEXT}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{KEY_TEXT}, new int[]{android.R.id.text1}));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).highlightMenuItem(R.id.nav_tutorial);
    }
}
