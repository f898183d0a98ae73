/*
 * Registration form with account, password and confirm fields. A watcher on each field reports
 * through OnRegisterViewListener whether all three hold text, letting the host enable its button.
 * setOnRegisterClick stores the listener, validates the fields in a fixed order and passes their
 * text to onRegister. Nothing is reported before a listener is set.
 */
package com.dralemex.character.business.page.ui.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dralemex.character.R;
import com.dralemex.top.crazy.core.mvp.base.component.view.AbsCrazyCoreComponentBaseLinearLayout;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

/**
 * <p>
 * 注册item
 * <p>
 */
public class ItemRegisterView extends AbsCrazyCoreComponentBaseLinearLayout {

    private EditText userNameEt;
    private EditText passwordEt;
    private EditText passwordConfirmEt;

    /**
     * Null until setOnRegisterClick runs; every watcher checks it first.
     */
    private OnRegisterViewListener registerViewListener;

    public ItemRegisterView(Context context) {
        super(context);
    }

    public ItemRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The fields are looked up right after inflating, and initData, which adds watchers to
        // them, needs this to have run first.
        layoutInflater.inflate(R.layout.item_register, this);
        userNameEt = find(R.id.username_et);
        passwordEt = find(R.id.password_et);
        passwordConfirmEt = find(R.id.confirm_password_et);
    }

    @Override
    protected void initData() {
        userNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (CrazyCoreUtils.isNotEmpty(registerViewListener)) {
                    // The flag is true only if all three fields are non-empty; for example, "tom",
                    // "abc" and an empty confirm give false. The same test is repeated in the
                    // other two watchers, so an edit in any field updates the button state.
                    registerViewListener.onButtonClick(userNameEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0 && passwordConfirmEt.getText().toString().length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (CrazyCoreUtils.isNotEmpty(registerViewListener)) {
                    registerViewListener.onButtonClick(userNameEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0 && passwordConfirmEt.getText().toString().length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordConfirmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (CrazyCoreUtils.isNotEmpty(registerViewListener)) {
                    registerViewListener.onButtonClick(userNameEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0 && passwordConfirmEt.getText().toString().length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The listener is stored first, so it stays set even when a check fails and the method returns
     * after a toast. Checks run in order: account, password, confirm, then match. Only the first
     * failing check shows its message.
     */
    public void setOnRegisterClick(OnRegisterViewListener registerViewListener) {
        this.registerViewListener = registerViewListener;

        if (CrazyCoreUtils.isEmpty(userNameEt.getText().toString())) {
            CrazyCoreToast.show(getContext().getString(R.string.please_input_account_first));
            return;
        }
        if (CrazyCoreUtils.isEmpty(passwordEt.getText().toString())) {
            CrazyCoreToast.show(getContext().getString(R.string.please_input_password_first));
            return;
        }
        if (CrazyCoreUtils.isEmpty(passwordConfirmEt.getText().toString())) {
            CrazyCoreToast.show(getContext().getString(R.string.please_input_password_again));
            return;
        }
        // The match is exact and case-sensitive: "abc" and "Abc" fail here even though both fields
        // are filled.
        if (!passwordConfirmEt.getText().toString().equals(passwordEt.getText().toString())) {
            CrazyCoreToast.show(getContext().getString(R.string.password_not_equal_twice));
            return;
        }
        // Both the password and its confirmation are passed on, though at this point they are
        // equal.
        this.registerViewListener.onRegister(userNameEt.getText().toString(), passwordEt.getText().toString(), passwordConfirmEt.getText().toString());
    }


    public interface OnRegisterViewListener {
        /**
         * onRegister gets the checked values; onButtonClick gets the all-filled flag from the
         * watchers.
         */
        void onRegister(String userName, String password, String passwordConfirm);

        void onButtonClick(boolean isEnable);
    }
}
