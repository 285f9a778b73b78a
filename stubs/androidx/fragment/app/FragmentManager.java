// Stand-in for androidx.fragment: FragmentManager - keeps the added fragments of one FragmentActivity and moves them with its lifecycle.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private int mState = Fragment.INITIALIZING;
    private boolean mStateChanged;
    private boolean mExecuting;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Only fragments that are added at the moment are searched in this stub, unlike androidx,
     * which also finds fragments that were removed but are still held on the back stack.
     */
    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    /** Runs every committed transaction that has not run yet. */
    public boolean executePendingTransactions() {
        boolean had = !mPending.isEmpty();
        execPending();
        return had;
    }

    /**
     * The transaction runs at once unless a step is already running, whereas androidx commit only
     * schedules it to run later on the main thread.
     */
    void enqueue(FragmentTransaction transaction) {
        mPending.add(transaction);
        execPending();
    }

    /** Called by FragmentActivity's lifecycle; every added fragment follows to the new state. */
    void dispatch(int state) {
        mState = state;
        mStateChanged = true;
        execPending();
    }

    // A transaction committed from inside a fragment callback waits here until the current step ends.
    private void execPending() {
        if (mExecuting) return;
        mExecuting = true;
        try {
            while (true) {
                if (mStateChanged) {
                    mStateChanged = false;
                    for (Fragment f : new ArrayList<>(mAdded)) {
                        if (f.mAdded) moveToState(f, mState);
                    }
                } else if (!mPending.isEmpty()) {
                    mPending.remove(0).run();
                } else {
                    break;
                }
            }
        } finally {
            mExecuting = false;
        }
    }

    void add(Fragment f, int containerId, ViewGroup container, String tag) {
        if (f.mAdded) throw new IllegalStateException("Fragment already added: " + f);
        if (tag != null) f.mTag = tag;
        f.mContainerId = container != null ? container.getId() : containerId;
        f.mContainer = container;
        f.mAdded = true;
        f.mHidden = false;
        f.mManager = this;
        mAdded.add(f);
        moveToState(f, mState);
    }

    void remove(Fragment f) {
        if (!mAdded.remove(f)) return;
        f.mAdded = false;
        moveToState(f, Fragment.INITIALIZING);
    }

    void replace(int containerId, Fragment f, String tag) {
        for (Fragment old : new ArrayList<>(mAdded)) {
            if (old != f && old.mContainerId == containerId) remove(old);
        }
        if (!f.mAdded) add(f, containerId, null, tag);
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden == hidden) return;
        f.mHidden = hidden;
        if (f.mView != null) f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        f.onHiddenChanged(hidden);
    }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mActivity;
                    f.mState = Fragment.CREATED;
                    f.onAttach(mActivity);
                    // onCreate always gets a null Bundle in this stub, while androidx passes the
                    // saved state when it restores a fragment.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    if (f.mContainer == null && f.mContainerId != 0) {
                        View v = mActivity.findViewById(f.mContainerId);
                        if (!(v instanceof ViewGroup)) {
                            throw new IllegalArgumentException("No view found for id 0x"
                                    + Integer.toHexString(f.mContainerId) + " for fragment " + f);
                        }
                        f.mContainer = (ViewGroup) v;
                    }
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.performCreateView();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    break;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.CREATED;
                    f.performDestroyView();
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    if (!f.mAdded) f.mContainer = null;
                    break;
            }
        }
    }
}
