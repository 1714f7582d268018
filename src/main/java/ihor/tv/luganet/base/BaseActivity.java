/*
 * Gives activities shared setup and UI helpers. onCreate binds views, then fills the injected
 * Navigator and Context from the app component. Subclasses use these for toasts, error banners,
 * dialog handling and opening the login screen.
 */
package ihor.tv.luganet.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.tapadoo.alerter.Alerter;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.feature.login.activities.LoginActivity;

import javax.inject.Inject;

public abstract class BaseActivity extends MvpAppCompatActivity {

    @Inject
    protected Navigator mNavigator;
    @Inject
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needs the component that App.onCreate built; mNavigator and mContext stay null until
        // this line runs.
        App.getAppComponent().inject(this);
    }

    protected void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK lets the login screen start in its own task, and the start goes through the
        // injected Navigator.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mNavigator.startActivity(this, intent);
    }

    protected void showToastMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToastMessage(@StringRes int stringId) {
        Toast.makeText(mContext, stringId, Toast.LENGTH_SHORT).show();
    }

    protected void showAlertError(String text) {
        Alerter.create(this)
                .setIcon(R.drawable.ic_error_outline_white_24dp)
                .setTitle(R.string.dialog_error_title)
                .setText(text)
                .setDuration(3000)
                .setBackgroundColorRes(R.color.colorAccent)
                .enableSwipeToDismiss()
                .setOnClickListener(v -> Alerter.hide())
                .show();
    }

    protected void notHideKeyboardDialog(MaterialDialog dialog) {
        if (dialog.getWindow() != null) {
            // Passing FLAG_ALT_FOCUSABLE_IM as both value and mask changes only that bit of the
            // window flags.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    protected void cancelDialog(MaterialDialog dialog) {
        // A null dialog is ignored, so callers can pass one that was never created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
