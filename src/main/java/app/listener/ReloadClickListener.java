/*
 * Click handler that asks the held fragment to reload its data, then hides that fragment's
 * network-warning snackbar, in that order.
 */
package app.listener;

import android.view.View;

import li.yapp.sdk.fragment.YLBaseFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final YLBaseFragment fragment;

    public ReloadClickListener(final YLBaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final View v) {
        fragment.reloadData();
        fragment.hideNetworkWarningSnackbar();
    }
}
