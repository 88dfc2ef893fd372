/*
 * Butter Knife binding for NorsavoFragment. It binds txtAbout and sends clicks on both the link
 * text and the logo to the same clickOnNorsavoLink handler. Unbind clears the field, removes both
 * listeners and drops the view references. A second unbind throws IllegalStateException.
 */
package cz.norsavo.memorix.page.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class NorsavoFragment_ViewBinding implements Unbinder {
    private NorsavoFragment target;

    private View view2131296667;

    private View view2131296403;

    public NorsavoFragment_ViewBinding(final NorsavoFragment target, View source) {
        this.target = target;

        View view;
        target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txtAbout'", TextView.class);
        // This view is only a click target, so no field is assigned. The description names just
        // the method and is used in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.txt_memorix_link, "method 'clickOnNorsavoLink'");
        view2131296667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnNorsavoLink();
            }
        });
        // The local variable can be reused because the first view is already held in its own field
        // for unbind.
        view = Utils.findRequiredView(source, R.id.img_norsavo_logo, "method 'clickOnNorsavoLink'");
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnNorsavoLink();
            }
        });
    }

    @Override
    public void unbind() {
        NorsavoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAbout = null;

        view2131296667.setOnClickListener(null);
        view2131296667 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
    }
}
