package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates provideLayoutId(), hands the arguments to
 * onHandleArguments, keeps the host activity in mActivity, and applies the page's status-bar style
 * whenever the page shows.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            onHandleArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(provideLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            applyStatusBarStyle();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            applyStatusBarStyle();
        }
    }

    /** The page's layout; a page that builds its view in onCreateView leaves it at 0. */
    protected int provideLayoutId() {
        return 0;
    }

    /** The kind of page, for hosts that tell pages apart; 0 unless a page says otherwise. */
    public int getType() {
        return 0;
    }

    public void onHandleArguments(Bundle bundle) {
    }

    /** Sets the status bar for this page; the default leaves it as it is. */
    public void applyStatusBarStyle() {
    }

    public void setStatusBarColor(int color) {
        mActivity.getWindow().setStatusBarColor(color);
    }
}
