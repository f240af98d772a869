package me.yokeyword.fragmentation;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Replacement for the Fragmentation library's fragment: start() puts a fragment over this one in
 * the same container, pop() goes back one step.
 */
public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = (FragmentActivity) activity;
    }

    /**
     * Shows the new fragment in this fragment's container and hides what was shown there; back
     * returns to it.
     */
    public void start(SupportFragment toFragment) {
        int containerId = getId();
        FragmentManager fragmentManager = _mActivity.getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getId() == containerId) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.add(containerId, toFragment, toFragment.getClass().getName())
                .addToBackStack(toFragment.getClass().getName())
                .commit();
    }

    public void pop() {
        _mActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Back pressed while this fragment is on top; true when it was handled here.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
