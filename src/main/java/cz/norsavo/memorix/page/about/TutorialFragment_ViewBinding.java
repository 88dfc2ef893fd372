/*
 * Butter Knife binding that assigns the fragment's ExpandableListView from the layout and fails if
 * that view is missing or of another type. Unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package cz.norsavo.memorix.page.about;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class TutorialFragment_ViewBinding implements Unbinder {
    private TutorialFragment target;

    public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
        this.target = target;

        target.infoExpListView = Utils.findRequiredViewAsType(source, R.id.exp_list_info, "field 'infoExpListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        TutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoExpListView = null;
    }
}
