/*
 * Butter Knife binding for AboutFragment. The constructor finds two views in the inflated layout,
 * stores them in the fragment's fields and connects the contact link's clicks to
 * clickOnContactLink. Unbind reverses all of this. The constructor needs the layout to exist
 * already, and unbind may run only once.
 */
package cz.norsavo.memorix.page.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * Kept so that unbind can remove the click listener from the contact link.
     */
    private View view2131296645;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txtAbout'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_contact_link, "field 'txtContactLink' and method 'clickOnContactLink'");
        target.txtContactLink = Utils.castView(view, R.id.txt_contact_link, "field 'txtContactLink'", TextView.class);
        view2131296645 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnContactLink();
            }
        });
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAbout = null;
        target.txtContactLink = null;

        view2131296645.setOnClickListener(null);
        view2131296645 = null;
    }
}
