/*
 * Lets the user view and edit their profile. initView shows a loading dialog and asks
 * UpdateInfoPresenter for the current user. onGetUserInfoSuccess fills the form and seeds the
 * shared UserInfoUpdateReq with id, gender, nickname and introduction. The sex dialog changes the
 * gender in that same request. doSubmit overwrites nickname and introduction from the form before
 * sending the request through updateUserInfo, whose outcome arrives in updateSuccess or
 * updateError.
 */
package com.dralemex.character.business.page.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.User;
import com.dralemex.character.business.bean.UserInfoUpdateReq;
import com.dralemex.character.business.bean._emun.TUserSex;
import com.dralemex.character.business.dialog.UserInfoSexDialog;
import com.dralemex.character.business.page.presenter.UpdateInfoPresenter;
import com.dralemex.character.widget.CustomToolbar;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.toast.CrazyCoreToast;

@RequiresPresenter(UpdateInfoPresenter.class)
public class UpdateInfoActivity extends BaseBusinessActivity<UpdateInfoPresenter> {
    private CustomToolbar customToolbar;

    private LinearLayout topAvatarL;
    private ImageView treeHoleUserAvatarImg;
    private EditText nicknameEt;
    private LinearLayout myInfoSexL;
    private TextView sexTv;
    private LinearLayout myInfoCityL;
    private EditText introductionEt;

    private TextView submitTv;
    /**
     * A single request object is built up over the screen's lifetime and never recreated, so
     * values from the loaded profile stay unless a later step replaces them.
     */
    private UserInfoUpdateReq userInfoUpdateReq = new UserInfoUpdateReq();

    @Override
    protected void initView(Bundle savedInstanceState) {
        customToolbar = find(R.id.customToolbar);

        topAvatarL = find(R.id.top_avatar_l);
        treeHoleUserAvatarImg = find(R.id.tree_hole_user_avatar_img);
        nicknameEt = find(R.id.nickname_et);
        myInfoSexL = find(R.id.my_info_sex_l);
        sexTv = find(R.id.sex_tv);
        submitTv = find(R.id.update_save_tv);
        myInfoCityL = find(R.id.my_info_city_l);
        introductionEt = find(R.id.introduction_et);

        // Opened here and closed by either onGetUserInfoSuccess or onGetUserInfoError.
        showLoadingDialog("");
        getPresenter().getMyInfo();
    }

    @Override
    protected void setViewListener() {
        customToolbar.title(getString(R.string.user_info)).leftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myInfoSexL.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showSexChooseDialog();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                doSubmit();
            }
        });
    }

    private void doSubmit() {
        String nickname= nicknameEt.getText().toString();
        // An empty nickname aborts the submit with a toast before anything in the request is
        // changed.
        if(CrazyCoreUtils.isEmpty(nickname)){
            CrazyCoreToast.show(getString(R.string.please_input_nickname));
            return;
        }
        userInfoUpdateReq.setUserNickName(nickname);

        String introduction = introductionEt.getText().toString();
        // An empty introduction is not an error: the nothing_left string is sent in its place.
        if(CrazyCoreUtils.isEmpty(introduction)){
            introduction = getString(R.string.nothing_left);
        }
        userInfoUpdateReq.setUserIntroduction(introduction);

        // No loading dialog is shown for the update; the presenter's answer lands in updateSuccess
        // or updateError.
        getPresenter().updateUserInfo(userInfoUpdateReq);
    }

    private void showSexChooseDialog() {
        // A new dialog is built on every tap. Its onSubmit writes the chosen value straight into
        // the shared request, so the value goes out with the next submit.
        UserInfoSexDialog userInfoSexDialog = new UserInfoSexDialog(this);
        userInfoSexDialog.setOnSubmitListener(new UserInfoSexDialog.OnSubmitListener(){
            @Override
            public void onSubmit(int sex) {
                // TUserSex.MAN is shown as man and every other value as woman, the same mapping
                // onGetUserInfoSuccess uses.
                sexTv.setText(getString(sex == TUserSex.MAN ? R.string.man : R.string.woman));
                treeHoleUserAvatarImg.setImageResource(sex == TUserSex.MAN ? R.drawable.ic_man : R.drawable.ic_woman);
                userInfoUpdateReq.setUserGender(sex);
            }
        });
        userInfoSexDialog.show();
    }

    public void updateSuccess(){
        CrazyCoreToast.show(getString(R.string.info_update_success));
        finish();
    }

    /**
     * Appending an empty string turns a null message into the text "null". The screen stays open,
     * so the user can submit again.
     */
    public void updateError(String message){
        CrazyCoreToast.show(message + "");
    }

    public void onGetUserInfoSuccess(User userInfo) {
        hideLoadingDialog();
        // An empty result leaves the form blank and the request as it was first created.
        if(CrazyCoreUtils.isEmpty(userInfo)){
            return;
        }
        sexTv.setText(getString(userInfo.getUserGender() == TUserSex.MAN ? R.string.man : R.string.woman));
        treeHoleUserAvatarImg.setImageResource(userInfo.getUserGender() == TUserSex.MAN ? R.drawable.ic_man : R.drawable.ic_woman);
        // Null or empty texts are shown as blank fields, while the request below keeps the raw
        // values from the loaded user.
        nicknameEt.setText(CrazyCoreUtils.isEmpty(userInfo.getUserNickName()) ? "" : userInfo.getUserNickName());
        introductionEt.setText(CrazyCoreUtils.isEmpty(userInfo.getUserIntroduction()) ? "" : userInfo.getUserIntroduction());

        // Seeding the request carries over the user id and the stored gender, so a submit without
        // opening the sex dialog sends the current gender back unchanged.
        userInfoUpdateReq.setUserId(userInfo.getUserId());
        userInfoUpdateReq.setUserGender(userInfo.getUserGender());
        userInfoUpdateReq.setUserNickName(userInfo.getUserNickName());
        userInfoUpdateReq.setUserIntroduction(userInfo.getUserIntroduction());
    }

    public void onGetUserInfoError(String message) {
        hideLoadingDialog();
        CrazyCoreToast.show(message + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }
}
