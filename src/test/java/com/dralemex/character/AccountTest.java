/*
 * Robolectric tests that drive the account screens end to end: registering, logging in, the mine
 * tab, editing the profile and changing the password. Each test starts TestSupport's server first.
 * Replies come back through BaseModel's background thread and main-thread handler, so any step
 * that waits on the server polls with waitFor. Toasts and started intents are how the tests read
 * outcomes: toastAfter returns the toast a click produces, and nextStarted gives the class of the
 * next started activity.
 */
package com.dralemex.character;

import static com.dralemex.character.TestSupport.click;
import static com.dralemex.character.TestSupport.clickInDialog;
import static com.dralemex.character.TestSupport.latestDialog;
import static com.dralemex.character.TestSupport.newName;
import static com.dralemex.character.TestSupport.signIn;
import static com.dralemex.character.TestSupport.text;
import static com.dralemex.character.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.dialog.UserInfoSexDialog;
import com.dralemex.character.business.page.model.UserModel;
import com.dralemex.character.business.page.ui.setting.AccountActivity;
import com.dralemex.character.business.page.ui.setting.AdviceActivity;
import com.dralemex.character.business.page.ui.setting.SettingActivity;
import com.dralemex.character.business.page.ui.tab.MainActivity;
import com.dralemex.character.business.page.ui.user.ChangePwdActivity;
import com.dralemex.character.business.page.ui.user.LoginActivity;
import com.dralemex.character.business.page.ui.user.RegisterActivity;
import com.dralemex.character.business.page.ui.user.UpdateInfoActivity;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void server() throws Exception {
        TestSupport.startServer();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks and waits for the toast that answers it.
     */
    private static String toastAfter(Activity activity, int id) {
        // Cleared first, so a toast left from an earlier step cannot end the wait.
        ShadowToast.reset();
        click(activity, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String nextStarted(Activity activity) {
        // Robolectric hands out each started intent once, so repeated calls walk through them in
        // order; with none left, this throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void registerChecksItsFieldsAndFillsTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_tv);
        // Built from the intent the login screen started, which the test relies on later when it
        // checks that the login screen received the new name.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // With every field empty, the click is refused with the ask-for-account toast.
        assertEquals("请先输入账号", toastAfter(register, R.id.register_btn));
        String name = newName();
        type(register, R.id.username_et, name);
        type(register, R.id.password_et, "secret");
        type(register, R.id.confirm_password_et, "secret2");
        // A mismatched password and confirmation are refused as well.
        assertEquals("两次输入的密码不一致", toastAfter(register, R.id.register_btn));

        type(register, R.id.confirm_password_et, "secret");
        // A good registration finishes the register screen and fills the name into the login
        // screen's account field.
        assertEquals("注册成功", toastAfter(register, R.id.register_btn));
        assertTrue(register.isFinishing());
        assertEquals(name, text(login, R.id.username_et));

        // A second screen, built without the login intent, tries the same name with another
        // password. The server's refusal arrives as a toast, and the screen stays open.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.username_et, name);
        type(again, R.id.password_et, "other");
        type(again, R.id.confirm_password_et, "other");
        assertEquals("用户名已存在", toastAfter(again, R.id.register_btn));
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginNeedsTheAgreementTheFieldsAndTheRightPassword() {
        String name = newName();
        // signIn followed by logOut leaves an account that exists but no logged-in user.
        signIn(name, "secret");
        UserManager.getInstance().logOut(null);
        // With PAGE set to update_info, a successful login goes on to the profile screen, as the
        // last assertion checks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra(LoginActivity.PAGE, "update_info")).setup().get();
        assertEquals("请输入账号", toastAfter(login, R.id.login_btn));
        type(login, R.id.username_et, name);
        type(login, R.id.password_et, "wrong");
        // The agreement box starts ticked: this click clears it, and the click after ticks it
        // again.
        click(login, R.id.protocal_ck);
        assertEquals("请先阅读并同意《用户协议》与《隐私政策》", toastAfter(login, R.id.login_btn));
        click(login, R.id.protocal_ck);
        // With the agreement ticked, the wrong password reaches the server, whose refusal stores
        // no user and keeps the screen open.
        assertEquals("用户名或密码错误", toastAfter(login, R.id.login_btn));
        assertFalse(UserManager.getInstance().login());
        assertFalse(login.isFinishing());

        type(login, R.id.password_et, "secret");
        assertEquals("登录成功", toastAfter(login, R.id.login_btn));
        assertTrue(UserManager.getInstance().login());
        assertEquals(name, UserManager.getInstance().getUser().getUserName());
        assertTrue(login.isFinishing());
        assertEquals(UpdateInfoActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void mineTabShowsTheLoginStateAndItsEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The not-logged-in header opens the login screen with PAGE set to my_top_login.
        click(main, R.id.not_login_status_l);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("my_top_login", toLogin.getStringExtra(LoginActivity.PAGE));
        click(main, R.id.home_my_feedback_l);
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals("advice_feedback", feedback.getStringExtra(AdviceActivity.PAGE));
        click(main, R.id.home_my_setting_l);
        assertEquals(SettingActivity.class.getName(), nextStarted(main));

        String name = newName();
        signIn(name, "secret");
        // A new MainActivity is built after signIn so that the mine tab reads the login state at
        // setup.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loggedIn = main.findViewById(R.id.login_status_l);
        assertEquals(View.VISIBLE, loggedIn.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.not_login_status_l).getVisibility());
        // The lambda needs an effectively final copy because main is reassigned above. The
        // nickname appears only after the server replies.
        MainActivity shown = main;
        waitFor(() -> text(shown, R.id.tree_hole_user_nick_name_tv).equals(name));
        click(main, R.id.home_my_head_l);
        assertEquals(UpdateInfoActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void profileLoadsSetsTheSexRefusesAnEmptyNicknameAndSaves() {
        String name = newName();
        signIn(name, "secret");
        UpdateInfoActivity profile = Robolectric.buildActivity(UpdateInfoActivity.class).setup().get();
        // The nickname field fills only when the profile reply arrives, so the test waits; a new
        // account's sex shows as 男.
        waitFor(() -> text(profile, R.id.nickname_et).equals(name));
        assertEquals("男", text(profile, R.id.sex_tv));
        User noIntroduction = UserManager.getInstance().getUser();
        noIntroduction.setUserIntroduction(null);
        // Calling the view callback directly with a null introduction checks that the field shows
        // empty text rather than failing.
        profile.onGetUserInfoSuccess(noIntroduction);
        assertEquals("", text(profile, R.id.introduction_et));

        click(profile, R.id.my_info_sex_l);
        assertTrue(latestDialog() instanceof UserInfoSexDialog);
        // Choosing woman in the sex dialog updates the sex field at once.
        clickInDialog(R.id.sex_woman_l);
        assertEquals("女", text(profile, R.id.sex_tv));
        type(profile, R.id.nickname_et, "");
        // An empty nickname is refused before saving; a valid one then saves and the screen
        // closes.
        assertEquals("请输入昵称", toastAfter(profile, R.id.update_save_tv));
        type(profile, R.id.nickname_et, "小明");
        type(profile, R.id.introduction_et, "爱学汉字");
        assertEquals("资料修改成功", toastAfter(profile, R.id.update_save_tv));
        assertTrue(profile.isFinishing());

        // A fresh MainActivity shows the saved nickname and introduction once its profile reply
        // arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.tree_hole_user_nick_name_tv).equals("小明"));
        assertEquals("爱学汉字", text(main, R.id.tree_hole_user_introduction_tv));
    }

    @Test
    public void changePasswordChecksTheOldOneThenAsksToLogInAgain() {
        String name = newName();
        signIn(name, "old");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account, R.id.setting_user_modify_pwd_l);
        // The change screen is started from the account screen, which the test later expects to be
        // finishing too.
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals("请输入原密码", toastAfter(change, R.id.submit_btn));
        type(change, R.id.pre_password_et, "wrong");
        type(change, R.id.now_password_et, "new");
        // A wrong old password is refused by the server and starts no other screen.
        assertEquals("原密码错误", toastAfter(change, R.id.submit_btn));
        assertNull(shadowOf(change).getNextStartedActivity());

        type(change, R.id.pre_password_et, "old");
        assertEquals("密码修改成功", toastAfter(change, R.id.submit_btn));
        // After success, an alert asks the user to log in again with its cancel button hidden.
        // Confirming logs out, finishes both screens and opens the login screen.
        assertEquals("密码已修改，请重新登录", text(latestDialog().getWindow().getDecorView(), R.id.dialog_content_tv));
        assertEquals(View.GONE, latestDialog().findViewById(R.id.dialog_left_btn).getVisibility());
        clickInDialog(R.id.dialog_right_btn);
        assertFalse(UserManager.getInstance().login());
        assertTrue(account.isFinishing() && change.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(change));

        // Set from the listener callbacks and reset before each round, so waitFor ends only on the
        // reply to that round's login.
        AtomicReference<String> answer = new AtomicReference<>();
        for (String password : new String[]{"old", "new"}) {
            answer.set(null);
            UserModel.getInstance(UserModel.class).login(name, password, new AbsRequestListener<User>() {
                @Override
                public void onSuccess(User user) {
                    answer.set("logged in");
                }

                @Override
                public void onError(String code, String message, Throwable throwable) {
                    answer.set(message);
                }
            });
            waitFor(() -> answer.get() != null);
            // The old password must now fail with the server's refusal, and the new one must log
            // in.
            assertEquals(password.equals("new") ? "logged in" : "用户名或密码错误", answer.get());
        }
    }
}
