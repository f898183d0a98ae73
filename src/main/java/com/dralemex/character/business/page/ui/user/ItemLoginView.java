/*
 * Login form view with account and password fields. Watchers on both fields report through
 * OnLoginViewListener whether both hold text, so the host can enable its button. setOnLoginClick
 * stores the listener, checks the fields and passes their text to onLogin. The watchers report
 * nothing until a listener is set.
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
 * 登录item
 * <p>
 */
public class ItemLoginView extends AbsCrazyCoreComponentBaseLinearLayout {

    private EditText userNameEt;
    private EditText passwordEt;

    private OnLoginViewListener loginClickListener;

    public ItemLoginView(Context context) {
        super(context);
    }

    public ItemLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The fields are looked up right after inflating, so initData and fillUserName depend on
        // initView having run.
        layoutInflater.inflate(R.layout.item_login, this);
        userNameEt = find(R.id.username_et);
        passwordEt = find(R.id.password_et);
    }

    @Override
    protected void initData() {
        userNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (CrazyCoreUtils.isNotEmpty(loginClickListener)) {
                    // The flag is true only when both fields are non-empty: "tom" with an empty
                    // password gives false, and "tom" with "123" gives true. The same test sits in
                    // the password watcher, so typing in either field updates it.
                    loginClickListener.onButtonClick(userNameEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0);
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
                if (CrazyCoreUtils.isNotEmpty(loginClickListener)) {
                    loginClickListener.onButtonClick(userNameEt.getText().toString().length() > 0 && passwordEt.getText().toString().length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The listener is stored before the checks, so it is kept even when a field is empty and the
     * method returns after a toast. The account is checked before the password, and onLogin is
     * called only when both hold text.
     */
    public void setOnLoginClick(OnLoginViewListener loginClickListener) {
        this.loginClickListener = loginClickListener;

        if (CrazyCoreUtils.isEmpty(userNameEt.getText().toString())) {
            CrazyCoreToast.show(getContext().getString(R.string.please_input_account));
            return;
        }
        if (CrazyCoreUtils.isEmpty(passwordEt.getText().toString())) {
            CrazyCoreToast.show(getContext().getString(R.string.please_input_password));
            return;
        }
        this.loginClickListener.onLogin(userNameEt.getText().toString(), passwordEt.getText().toString());
    }

    /**
     * The null check skips the call if initView has not set the field yet. The cursor goes to the
     * end of the text: "tom" puts it at 3, and an empty or null name puts it at 0.
     */
    public void fillUserName(String userName) {
        if (CrazyCoreUtils.isNotEmpty(userNameEt)) {
            // A null name leaves the field empty.
            userNameEt.setText(CrazyCoreUtils.isEmpty(userName) ? "" : userName);
            userNameEt.setSelection(CrazyCoreUtils.isEmpty(userName) ? 0 : userName.length());
        }
    }


    public interface OnLoginViewListener {
        void onLogin(String userName, String password);

        void onButtonClick(boolean isEnable);
    }
}
