/*
 * Drives the login screen: two text fields, a save checkbox and a progress button, with
 * LoginPresenter doing the work and calling back through the LoginView methods. On create the
 * activity asks the presenter to fill in stored credentials, which arrive through
 * writeUserLoginPassword. A button click checks that both fields are filled in before handing them
 * to registration, and shows an error dialog otherwise. The presenter can switch the button
 * animation on and off, and can move on to MainActivity or to login.
 */
package ihor.tv.luganet.feature.login.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.widget.CheckBox;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.feature.login.presenters.LoginPresenter;
import ihor.tv.luganet.feature.login.views.LoginView;
import ihor.tv.luganet.feature.main.activities.MainActivity;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.etLogin)
    AppCompatEditText mEtLogin;
    @BindView(R.id.etPassword)
    AppCompatEditText mEtPassword;
    @BindView(R.id.btNext)
    CircularProgressButton mBtnNext;
    @BindView(R.id.cbSave)
    CheckBox cbSave;

    @InjectPresenter
    LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the bound views and mLoginPresenter are
        // used as soon as it returns, and view lookup needs the layout in place.
        setContentView(R.layout.login_activity);
        super.onCreate(savedInstanceState);
        // Asks for stored credentials; the presenter answers through writeUserLoginPassword, which
        // fills both fields.
        mLoginPresenter.writeUserLoginPassword();

        mBtnNext.setOnClickListener(view -> {

            // The single & evaluates both sides; with no side effects the result equals &&. It is
            // true only when each field has at least one character, so "a"/"b" passes while ""/"b"
            // fails.
            boolean isRealLoginPassword = mEtLogin.getText().toString().length() > 0 & mEtPassword.getText().toString().length() > 0;
            if (isRealLoginPassword) {
                // The checkbox state goes along as the third argument, read at click time.
                mLoginPresenter.registration(mEtLogin.getText().toString(), mEtPassword.getText().toString(), cbSave.isChecked());
            } else {
                // Empty input never reaches the presenter; only the error dialog appears.
                showErrorDialog(getResources().getString(R.string.enter_r_login_pass));
            }

        });
    }

    @Override
    public void showErrorDialog(String message) {
        // Shows the message through BaseActivity's alert helper.
        showAlertError(message);
    }

    @Override
    public void startAnimation() {
        mBtnNext.startAnimation();
    }

    @Override
    public void revertAnimation() {
        mBtnNext.revertAnimation();
    }

    @Override
    public void openLoginActivity() {
        // Uses BaseActivity's implementation unchanged.
        super.openLoginActivity();
    }

    @Override
    public void openMainActivity() {

        // Starting MainActivity before finishing this activity removes the login screen from the
        // back stack, so Back does not return to it.
        mNavigator.startActivity(LoginActivity.this, new Intent(LoginActivity.this, MainActivity.class));
        mNavigator.finishActivity(LoginActivity.this);
    }

    @Override
    public void writeUserLoginPassword(String login, String password) {
        // Overwrites whatever the user has typed in both fields.
        mEtLogin.setText(login);
        mEtPassword.setText(password);
    }
}
