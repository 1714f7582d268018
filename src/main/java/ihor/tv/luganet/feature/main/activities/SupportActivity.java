/*
 * Shows a feedback form with a masked phone field and a message field. Pressing send opens a
 * dialog with two recipients. Choosing one passes the unmasked phone text, the message text and a
 * flag to SupportPresenter.setSupport. The presenter reports back through the SupportView methods,
 * which show errors or messages and can empty both fields.
 */
package ihor.tv.luganet.feature.main.activities;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.feature.main.presenters.SupportPresenter;
import ihor.tv.luganet.feature.main.views.SupportView;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends BaseActivity implements SupportView {

    @InjectPresenter
    SupportPresenter supportPresenter;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitleToolbar)
    AppCompatTextView tvTitleToolbar;

    @BindView(R.id.etPhoneSupport)
    MaskedEditText etPhoneSupport;
    @BindView(R.id.etTextSupport)
    AppCompatEditText etTextSupport;
    @BindView(R.id.btSend)
    AppCompatButton btSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, and the bound fields are used right after
        // super returns.
        setContentView(R.layout.support_activity);
        super.onCreate(savedInstanceState);
        tvTitleToolbar.setText("Обратная связь");
        // The back icon behaves like the system back button.
        ivBack.setOnClickListener(v -> onBackPressed());

        // Each click builds a new dialog; the field values are read when an item is picked, not
        // when the button is clicked.
        btSend.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add("Отправить тех.поддержке");
            list.add("Отправить директору");
            new MaterialDialog.Builder(this)
                    .title("Кому Вы хотите отправить?")
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .itemsGravity(GravityEnum.CENTER)
                    .buttonsGravity(GravityEnum.CENTER)
                    .items(list)
                    .itemsCallback((dialog, itemView, position, text) -> {
                        // Position 0, the first list item, passes true; any other position, here
                        // only the second item, passes false.
                        if (position == 0)
                            supportPresenter.setSupport(etPhoneSupport.getRawText(), etTextSupport.getText().toString(), true);
                        else
                            supportPresenter.setSupport(etPhoneSupport.getRawText(), etTextSupport.getText().toString(), false);
                        // The dialog is closed explicitly once the presenter has been called.
                        dialog.dismiss();
                    })
                    .neutralText("Отмена")
                    .build()
                    .show();
        });
    }


    @Override
    public void showProgressBar(boolean show) {

    }

    @Override
    public void showErrorDialog(String error) {
        // Errors from the presenter go to the inherited showAlertError, and messages go to
        // showToastMessage.
        showAlertError(error);
    }

    @Override
    public void showMessageDialog(String message) {
        showToastMessage(message);
    }

    @Override
    public void cleanEditText() {
        etPhoneSupport.setText("");
        etTextSupport.setText("");
    }

}
