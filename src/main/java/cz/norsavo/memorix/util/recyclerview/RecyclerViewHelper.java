package cz.norsavo.memorix.util.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Sets up a fragment's list from the views @android:id/list, @android:id/progress and
 * @android:id/empty, and reports item clicks and long clicks with the adapter position.
 */
public class RecyclerViewHelper {

    public interface RecyclerViewHelperInterface {
        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.Adapter getAdapter();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, int position, View view);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, int position, View view);
    }

    RecyclerView mRecyclerView;

    View mProgressView;

    FrameLayout mEmpty;

    private RecyclerViewHelperInterface host;

    private int emptyResId;

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    private RecyclerViewHelper(RecyclerViewHelperInterface host) {
        this.host = host;
    }

    public static RecyclerViewHelper attach(RecyclerViewHelperInterface host) {
        return new RecyclerViewHelper(host);
    }

    /**
     * Binds the three views, gives the list the host's layout manager and adapter and hides the
     * progress and empty views. Each row attached to the list gets the click listeners set on this helper.
     */
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(host.getLayoutManager());
        mRecyclerView.setAdapter(host.getAdapter());
        mProgressView.setVisibility(View.GONE);
        mEmpty.setVisibility(View.GONE);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                if (onItemClickListener != null) {
                    child.setOnClickListener(v -> onItemClickListener.onItemClick(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v));
                }
                if (onItemLongClickListener != null) {
                    child.setOnLongClickListener(v -> onItemLongClickListener.onItemLongClick(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    /**
     * Layout inflated into the empty view the first time showEmpty(true) is called.
     */
    public void setEmptyResId(int emptyResId) {
        this.emptyResId = emptyResId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Shows the empty layout in place of the list, or the list again.
     */
    public void showEmpty(boolean show) {
        if (show && mEmpty.getChildCount() == 0) {
            LayoutInflater.from(mEmpty.getContext()).inflate(emptyResId, mEmpty, true);
        }
        mEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
