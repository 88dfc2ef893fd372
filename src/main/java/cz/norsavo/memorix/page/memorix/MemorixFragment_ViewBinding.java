/*
 * Generated ButterKnife binder for MemorixFragment. The constructor finds txt_memorix in the
 * inflated view and assigns it to the fragment's field, and it throws if that view is absent or is
 * not a TextView. unbind clears the field and its own reference, so a second call throws.
 */
package cz.norsavo.memorix.page.memorix;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.norsavo.memorix.R;

public class MemorixFragment_ViewBinding implements Unbinder {
    private MemorixFragment target;

    @UiThread
    public MemorixFragment_ViewBinding(MemorixFragment target, View source) {
        this.target = target;

        target.txtMemorix = Utils.findRequiredViewAsType(source, R.id.txt_memorix, "field 'txtMemorix'", TextView.class);
    }

    @Override
    public void unbind() {
        MemorixFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMemorix = null;
    }
}
