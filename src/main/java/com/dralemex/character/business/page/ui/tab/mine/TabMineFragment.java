/*
 * Shows the "mine" tab and switches between a logged-in and a logged-out header on every resume.
 * When logged in, onResume asks the presenter for the user's info. The public success and error
 * callbacks then fill the avatar, nickname and introduction, or show a toast. One click handler
 * routes the feedback, setting, header and not-logged-in rows to their screens. Rows that lead to
 * LoginActivity add a "page_to_login" extra that records which row started the login.
 */
package com.dralemex.character.business.page.ui.tab.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessFragment;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserManager;
import com.dralemex.character.business.bean._emun.TUserSex;
import com.dralemex.character.business.page.presenter.TabMinePresenter;
import com.dralemex.character.business.page.ui.setting.AdviceActivity;
import com.dralemex.character.business.page.ui.setting.SettingActivity;
import com.dralemex.character.business.page.ui.user.LoginActivity;
import com.dralemex.character.business.page.ui.user.UpdateInfoActivity;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

/**
 * <p>
 * 主页——我的
 * <p>
 */
@RequiresPresenter(TabMinePresenter.class)
public class TabMineFragment extends BaseBusinessFragment<TabMinePresenter> implements View.OnClickListener {

    /**
     * Only one of these two panels is shown at a time, and onResume picks which one from the login
     * state.
     */
    private LinearLayout notLoginStatusL;
    private LinearLayout loginStatusL;

    private LinearLayout feedbackRL;
    private LinearLayout settingRL;
    private RelativeLayout infoRl;

    private ImageView headIconImg;
    private TextView nickNameTv;
    private TextView introductionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(View root) {
        notLoginStatusL = find(root, R.id.not_login_status_l);
        loginStatusL = find(root, R.id.login_status_l);

        feedbackRL = find(root, R.id.home_my_feedback_l);
        settingRL = find(root, R.id.home_my_setting_l);
        infoRl = find(root, R.id.home_my_head_l);

        headIconImg = find(root, R.id.tree_hole_user_avatar_img);
        nickNameTv = find(root, R.id.tree_hole_user_nick_name_tv);
        introductionTv = find(root, R.id.tree_hole_user_introduction_tv);
    }

    /**
     * All four rows share this fragment as their listener, and onClick tells them apart by view
     * id.
     */
    @Override
    protected void setViewListener() {
        feedbackRL.setOnClickListener(this);
        settingRL.setOnClickListener(this);
        infoRl.setOnClickListener(this);
        notLoginStatusL.setOnClickListener(this);
    }

    @Override
    public String getFragmentName() {
        return "我的fragment";
    }

    /**
     * The login state is read on each resume, so a login or logout done on another screen shows up
     * when this tab returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().login()) {
            loginStatusL.setVisibility(View.VISIBLE);
            notLoginStatusL.setVisibility(View.GONE);
            // The text fields keep their old values until onGetUserInfoSuccess fills them.
            getPresenter().getMyInfo();
        } else {
            loginStatusL.setVisibility(View.GONE);
            notLoginStatusL.setVisibility(View.VISIBLE);
            // The logged-out branch only resets the avatar; the nickname and introduction keep
            // whatever text they last had.
            headIconImg.setImageResource(R.mipmap.ic_launcher);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both login entries use the same "page_to_login" key: "my_top_login" comes from the
            // logged-out panel, and "update_info" comes from the header row when logged out.
            case R.id.not_login_status_l:
                Intent intentToLogin = new Intent(getContext(), LoginActivity.class);
                intentToLogin.putExtra("page_to_login", "my_top_login");
                startActivity(intentToLogin);
                break;
            case R.id.home_my_head_l:
                // The header row opens profile editing only when logged in; otherwise it sends the
                // user to login first.
                if (UserManager.getInstance().login()) {
                    startActivity(new Intent(getLifecycleActivity(), UpdateInfoActivity.class));
                } else {
                    Intent intentLoginFromUpdateInfo = new Intent(getContext(), LoginActivity.class);
                    intentLoginFromUpdateInfo.putExtra("page_to_login", "update_info");
                    startActivity(intentLoginFromUpdateInfo);
                }
                break;
            case R.id.home_my_setting_l:
                startActivity(new Intent(getLifecycleActivity(), SettingActivity.class));
                break;
            case R.id.home_my_feedback_l:
                Intent intent = new Intent(getContext(), AdviceActivity.class);
                // The feedback screen gets a "page" extra of "advice_feedback".
                intent.putExtra("page", "advice_feedback");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from a user. An empty user returns early and leaves the current views
     * unchanged. TUserSex.MAN picks the man icon, and any other value picks the woman icon.
     */
    public void onGetUserInfoSuccess(User userInfo) {
        if (CrazyCoreUtils.isEmpty(userInfo)) {
            return;
        }
        //设置头像、昵称和简介
        headIconImg.setImageResource(userInfo.getUserGender() == TUserSex.MAN ? R.drawable.ic_man : R.drawable.ic_woman);
        // A null nickname or introduction leaves its text empty.
        nickNameTv.setText(CrazyCoreUtils.isEmpty(userInfo.getUserNickName()) ? "" : userInfo.getUserNickName());
        introductionTv.setText(CrazyCoreUtils.isEmpty(userInfo.getUserIntroduction()) ? "" : userInfo.getUserIntroduction());
    }

    /**
     * Shows the error as a toast; "" + errorMessage turns a null message into the text "null".
     */
    public void onGetUserInfoError(String errorMessage) {
        CrazyCoreToast.show("" + errorMessage);
    }

}
