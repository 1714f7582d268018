/*
 * Base for fragments: the layout id given to the constructor is inflated in onCreateView and bound
 * with ButterKnife, and the binding is released in onDestroyView. Navigator and Context are
 * injected in onCreate, before any view exists. Subclasses get toast, error-banner, dialog and
 * login helpers, plus an updateFragment hook that does nothing by default.
 */
package ihor.tv.luganet.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.tapadoo.alerter.Alerter;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.login.activities.LoginActivity;

import javax.inject.Inject;

public abstract class BaseFragment extends MvpAppCompatFragment {

    /**
     * Layout resource inflated on every view creation; it is fixed for each fragment instance.
     */
    private final int mLayoutId;
    /**
     * Holds the binding from the latest onCreateView so onDestroyView can clear the bound view
     * references.
     */
    private Unbinder mUnbinder;

    @Inject
    protected Navigator mNavigator;
    @Inject
    protected Context mContext;

    public BaseFragment(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(mLayoutId, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, since the fragment object can outlive its view.
        mUnbinder.unbind();
    }

    protected void showToastMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToastMessage(@StringRes int stringId) {
        Toast.makeText(mContext, stringId, Toast.LENGTH_SHORT).show();
    }

    protected void cancelDialog(MaterialDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void showAlertError(String text) {
        // With no attached activity there is nowhere to show the banner, so the call does nothing.
        if (getActivity() != null) {
            Alerter.create(getActivity())
                    .setIcon(R.drawable.ic_error_outline_white_24dp)
                    .setTitle(R.string.dialog_error_title)
                    .setText(text)
                    .setDuration(3000)
                    .setBackgroundColorRes(R.color.colorAccent)
                    .enableSwipeToDismiss()
                    .setOnClickListener(v -> Alerter.hide())
                    .show();
        }
    }

    protected void notHideKeyboardDialog(MaterialDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    protected void openLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts through the injected Context, not the Navigator; NEW_TASK lets the start work
        // from a context that may not be an activity.
        mContext.startActivity(intent);
    }

    public void updateFragment() {
        // override on child fragment
    }

}
