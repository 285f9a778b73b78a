// Stand-in for androidx.fragment: FragmentTransaction - a list of add/replace/remove/hide/show steps run by the FragmentManager on commit.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.add(fragment, containerViewId, null, tag));
        return this;
    }

    /** Adds a fragment without a container (a DialogFragment shows its view in its own window). */
    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        mOps.add(() -> mManager.add(fragment, 0, container, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.replace(containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(() -> mManager.remove(fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(() -> mManager.setHidden(fragment, true));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(() -> mManager.setHidden(fragment, false));
        return this;
    }

    /** Runs the steps now, or right after the fragment callback that is running at the moment. */
    public int commit() {
        // No saved-state check is made, so commit never throws after onSaveInstanceState, unlike
        // androidx, where only commitAllowingStateLoss skips that check.
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mManager.enqueue(this);
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    /**
     * Inside a running step this stub defers the transaction as commit does, while androidx
     * commitNow throws IllegalStateException there.
     */
    public void commitNow() {
        commit();
    }

    public void commitNowAllowingStateLoss() {
        commit();
    }

    void run() {
        for (Runnable op : mOps) op.run();
    }
}
