/*
 * Checks the settings area against the stub server. It covers where each settings row leads when
 * logged out and when logged in, logging out and unregistering through their confirmation dialogs,
 * and the help pages chosen by an extra. It also covers the titled pages that close from their
 * back part and the agreement links on the login and register screens. Logged-in state comes from
 * signIn with a new name each time, so no test relies on another's account.
 */
package com.dralemex.character;

import static com.dralemex.character.TestSupport.click;
import static com.dralemex.character.TestSupport.clickInDialog;
import static com.dralemex.character.TestSupport.latestDialog;
import static com.dralemex.character.TestSupport.newName;
import static com.dralemex.character.TestSupport.signIn;
import static com.dralemex.character.TestSupport.text;
import static com.dralemex.character.TestSupport.titleBarPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.dialog.PrivacyAndProtocolDialog;
import com.dralemex.character.business.page.ui.setting.AboutActivity;
import com.dralemex.character.business.page.ui.setting.AccountActivity;
import com.dralemex.character.business.page.ui.setting.AdviceActivity;
import com.dralemex.character.business.page.ui.setting.PrivacyActivity;
import com.dralemex.character.business.page.ui.setting.ProtocolActivity;
import com.dralemex.character.business.page.ui.setting.SettingActivity;
import com.dralemex.character.business.page.ui.user.LoginActivity;
import com.dralemex.character.business.page.ui.user.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Takes one started intent off the activity's record and gives null when none is left. Calling
     * it right after each click pairs the intent with that click.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsOpenTheirPagesAndLogInOrOut() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no user stored, the account row and the login button both start an intent whose
        // PAGE extra names the entry that sent it.
        assertEquals("登录", text(setting, R.id.login_out_btn));
        click(setting, R.id.setting_user_about_l);
        assertEquals(AboutActivity.class.getName(), next(setting).getComponent().getClassName());
        click(setting, R.id.setting_user_protocol_l);
        assertEquals(ProtocolActivity.class.getName(), next(setting).getComponent().getClassName());
        click(setting, R.id.setting_user_privacy_l);
        assertEquals(PrivacyActivity.class.getName(), next(setting).getComponent().getClassName());
        click(setting, R.id.setting_user_info_l);
        assertEquals("account_security", next(setting).getStringExtra(LoginActivity.PAGE));
        click(setting, R.id.login_out_btn);
        assertEquals("setting", next(setting).getStringExtra(LoginActivity.PAGE));

        // signIn stores the user in UserManager. A new settings screen is then built so the
        // logged-in label is read afresh.
        signIn(newName(), "secret");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("退出登录", text(setting, R.id.login_out_btn));
        // Once logged in, the account row opens AccountActivity instead of login.
        click(setting, R.id.setting_user_info_l);
        assertEquals(AccountActivity.class.getName(), next(setting).getComponent().getClassName());
        // Logging out asks for confirmation first. Confirming must clear the login, finish
        // settings and open login with the setting_exit page.
        click(setting, R.id.login_out_btn);
        assertEquals("确定要退出登录吗？", text(latestDialog().getWindow().getDecorView(), R.id.dialog_content_tv));
        clickInDialog(R.id.dialog_right_btn);
        assertFalse(UserManager.getInstance().login());
        assertTrue(setting.isFinishing());
        Intent login = next(setting);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("setting_exit", login.getStringExtra(LoginActivity.PAGE));
    }

    @Test
    public void unregisterConfirmsThenLogsOutAndOpensLogin() {
        signIn(newName(), "secret");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The unregister row only raises a dialog, so the user is still logged in until its right
        // button is clicked.
        click(account, R.id.setting_user_exit_l);
        assertTrue(UserManager.getInstance().login());
        clickInDialog(R.id.dialog_right_btn);
        assertFalse(UserManager.getInstance().login());
        assertTrue(account.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(account).getComponent().getClassName());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAndForgottenPasswordShowTheirOwnPage() {
        // AdviceActivity shows one of two texts depending on its PAGE extra. advice_feedback
        // selects the feedback title and text.
        AdviceActivity feedback = Robolectric.buildActivity(AdviceActivity.class,
                new Intent().putExtra(AdviceActivity.PAGE, "advice_feedback")).setup().get();
        assertEquals("意见反馈", titleBarPart(feedback, R.id.customToolbar, 1).getText().toString());
        assertEquals("有任何意见或建议，欢迎加入QQ群向我们反馈。", text(feedback, R.id.content_tv));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forgot password starts AdviceActivity. The help screen is built from that intent, so the
        // extra the login screen sets decides which page shows.
        click(login, R.id.forget_password_tv);
        AdviceActivity help = Robolectric.buildActivity(AdviceActivity.class, next(login)).setup().get();
        assertEquals("找回密码", titleBarPart(help, R.id.customToolbar, 1).getText().toString());
        assertEquals("忘记密码时，请加入QQ群联系群主找回。", text(help, R.id.content_tv));
    }

    @Test
    public void aboutPrivacyAndProtocolAreTitledPagesThatClose() {
        // Pages and titles are paired by index, so the two arrays must stay in the same order.
        Class<?>[] pages = {AboutActivity.class, PrivacyActivity.class, ProtocolActivity.class};
        String[] titles = {"关于我们", "隐私政策", "用户协议"};
        for (int i = 0; i < pages.length; i++) {
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], titleBarPart(page, R.id.customToolbar, 1).getText().toString());
            // Title bar child 0 is the back part, and clicking it must finish the page.
            titleBarPart(page, R.id.customToolbar, 0).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void agreementLinksOpenTheProtocolDialog() {
        // The login and register screens must both carry the same two agreement links.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(LoginActivity.class, RegisterActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            TextView agreement = activity.findViewById(R.id.protocol_tv);
            Spanned text = (Spanned) agreement.getText();
            // Each link starts at character 4 or 11 and spans six characters. The second, for
            // example, must cover 11 up to 17.
            for (int start : new int[]{4, 11}) {
                ClickableSpan[] links = text.getSpans(start, start + 6, ClickableSpan.class);
                assertEquals(1, links.length);
                // Ending exactly at start + 6 shows the span covers only the linked words.
                assertEquals(start + 6, text.getSpanEnd(links[0]));
                // onClick is called directly, as a tap on the link would call it.
                links[0].onClick(agreement);
                assertTrue(latestDialog() instanceof PrivacyAndProtocolDialog);
                // A dialog opened from a link hides its left button and offers only the 我知道了
                // button.
                assertEquals(View.GONE, latestDialog().findViewById(R.id.dialog_left_btn).getVisibility());
                assertEquals("我知道了", text(latestDialog().getWindow().getDecorView(), R.id.dialog_right_btn));
                clickInDialog(R.id.dialog_right_btn);
                // latestDialog still returns the dismissed dialog, so isShowing is what shows it
                // closed.
                assertFalse(latestDialog().isShowing());
            }
        }
    }
}
