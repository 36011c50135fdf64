/*
 * Lists the saved accounts from the user manager, switches to a tapped account, adds an account
 * through the login screen, and in edit mode deletes selected accounts. isEditMode comes from the
 * intent and is flipped by the title bar's right view; it decides whether a row action refreshes
 * the delete button or switches account, and the adapter receives the same flag. Switching reuses
 * a stored logged-in account by making it current and fetching its profile; depending on the reply
 * it refreshes the list, sends the user back to login on code 300101, or posts the account on the
 * RxBus. Every login result refreshes the list, and the screen closes when no user is logged in
 * afterwards.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.user.adapter.UserListAdapter;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

public class ChangeUserActivity extends BaseActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private RelativeLayout editLayout;
    private RecyclerView userRecyclerView;
    private LinearLayout addUserLayout;
    private UserListAdapter userAdapter;
    private CheckBox selectAllBox;
    private TextView deleteText;
    /**
     * Raw list that is replaced with the user manager's current list after every change, then
     * handed to the adapter.
     */
    List userList = new ArrayList<>();
    private boolean isEditMode;

    public static void start(BaseActivity activity, boolean edit) {
        Intent intent = new Intent(activity, ChangeUserActivity.class);
        intent.putExtra("intent_key_is_edit", edit);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user;
    }

    @Override
    protected void initBaseData() {
        // initBaseView reads this flag to choose the title text, whether the edit bar shows, and
        // the adapter's mode.
        isEditMode = getIntent().getBooleanExtra("intent_key_is_edit", false);
    }

    @Override
    protected void initBaseView() {
        titleBar =findViewById(R.id.title_bar);
        editLayout = findViewById(R.id.layout_edit);
        userRecyclerView = findViewById(R.id.rv_user);
        selectAllBox = findViewById(R.id.cb_all_select);
        addUserLayout = findViewById(R.id.layout_add_user);
        deleteText = findViewById(R.id.tv_delete);


        addUserLayout.setOnClickListener(this);
        deleteText.setOnClickListener(this);

        // Same branches as updateEditMode, minus the adapter call, because the adapter is created
        // below with the flag already passed in.
        if (isEditMode) {
            titleBar.getRightView().setText(R.string.complete);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightView().setText(R.string.edit);
            editLayout.setVisibility(View.GONE);
        }

        titleBar.getRightView().setOnClickListener(view -> onEditToggleClick(view));

        userAdapter = new UserListAdapter(this, isEditMode);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceUtils.getDrawable(
                this, R.drawable.line_divider), true));
        userRecyclerView.setAdapter(userAdapter);
        userList = SingleManager.getUserManager().getUserList();
        userAdapter.setItems(userList);
        userAdapter.setListener(position -> onItemAction(position));
        selectAllBox.setOnCheckedChangeListener((compoundButton, b) -> onSelectAllChanged(compoundButton, b));
        // Sets the delete label and enabled state from the adapter's current selection before any
        // user input.
        updateDeleteButton();
    }

    private void onItemAction(int position) {
        // An action on position 0 is ignored in both modes.
        if (position == 0) {
            return;
        }
        if (isEditMode) {
            updateDeleteButton();
        } else {
            onUserItemClick(position);
        }
    }

    private void onEditToggleClick(View view) {
        isEditMode = !isEditMode;
        updateEditMode();
    }

    /**
     * Selecting or clearing all changes the count, so the delete button is recalculated
     * afterwards.
     */
    private void onSelectAllChanged(CompoundButton compoundButton, boolean selectAll) {
        if (selectAll) {
            userAdapter.selectAll();;
        } else {
            userAdapter.clearSelection();
        }
        updateDeleteButton();
    }

    /**
     * A null selection counts as zero. Zero shows the plain label disabled in the second colour;
     * otherwise the count goes into the label, so three selected rows format delete_with_count
     * with 3.
     */
    private void updateDeleteButton() {
        int selectedCount = 0;
        if(userAdapter.getSelectedPositions()!=null){
            selectedCount = userAdapter.getSelectedPositions().size();
        }
        if (selectedCount == 0) {
            deleteText.setText(R.string.delete);
            deleteText.setEnabled(false);
            deleteText.setTextColor(ResourceUtils.getColor(R.color.textColorSecond));
        } else {
            deleteText.setText(String.format(ResourceUtils.getString(R.string.delete_with_count), selectedCount));
            deleteText.setEnabled(true);
            deleteText.setTextColor(ResourceUtils.getColor(R.color.textColorDefault));
        }
    }


    private void updateEditMode() {
        if (isEditMode) {
            titleBar.getRightView().setText(R.string.complete);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightView().setText(R.string.edit);
            editLayout.setVisibility(View.GONE);
        }
        // The adapter's multi-select mode follows the flag so the rows match the title and edit
        // bar.
        userAdapter.setMultiSelectMode(isEditMode);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_add_user) {
            // Adding an account opens login with an empty area code and phone, whereas switching
            // to a stored account fills them in.
            loginUser("","");
        } else if (id == R.id.tv_delete) {
            confirmDelete();
        }
    }

    private void confirmDelete() {
        // Deletion runs only on confirm; cancel goes to noOp.
        Tip.showConfirmWithCancelNoTitle(this,
                ResourceUtils.getString(R.string.confirm_delete_account),
                this::deleteSelectedUsers,
                ChangeUserActivity::noOp);
    }

    private static void noOp() {
        // no op
    }

    private void deleteSelectedUsers() {
        // Selected positions are stored as strings and parsed to ints below.
        List<String> positions = userAdapter.getSelectedPositions();
        if(positions == null){
            return ;
        }
        if(SingleManager.getUserManager().getUserList() == null){
            return ;
        }
        Tip.createLoadingDialog(ChangeUserActivity.this,false);

        // Walks the positions from the last entry to the first. If they are ascending and each
        // delete shrinks the manager's list, removing higher rows first leaves lower indices
        // pointing at the right users, e.g. [1, 3] removes row 3 and then row 1.
        for (int i = positions.size() - 1; i >= 0; i--) {
            int pos = Integer.valueOf(positions.get(i));
            // Positions at or past the current list size are skipped rather than indexed.
            if(pos <SingleManager.getUserManager().getUserList().size()){
                SingleManager.getUserManager().delete(SingleManager.getUserManager().getUserList().get(pos));
            }
        }

        // After deleting, the list is reloaded and the selection cleared; unchecking select-all
        // fires its listener only if it was checked.
        userList = SingleManager.getUserManager().getUserList();
        userAdapter.setItems(userList);
        userAdapter.clearSelection();
        selectAllBox.setChecked(false);
        updateDeleteButton();
        Tip.dismissLoading();
    }

    private void loginUser(String areaCode, String phone) {
        LoginActivity.startWithPhone(this, areaCode, phone, (activity, requestCode, resultCode, data) -> onLoginResult(activity, requestCode, resultCode, data));
    }

    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // The list is reloaded only on RESULT_OK, but the login check below runs whatever the
        // result.
        if (resultCode == RESULT_OK) {
            // login success
            userList = SingleManager.getUserManager().getUserList();
            userAdapter.setItems(userList);
        }
        if (!SingleManager.getUserInfo().isLogin()) {
            //未登录则直接finish
            finish();
        }
    }

    private void onUserItemClick(int position) {
        // Guards against a missing list or a position past its end before indexing.
        if(SingleManager.getUserManager().getUserList() == null){
            return ;
        }
        if(position >= SingleManager.getUserManager().getUserList().size()){
            return ;
        }
        UserInfo userInfo = SingleManager.getUserManager().getUserList().get(position);
        // A stored account that is still logged in is switched to directly; any other account goes
        // to the login screen with its area code and phone filled in.
        boolean isAuto = userInfo.isLogin();
        if (isAuto) {
            // check login status
            userInfo.setNotCheckToken(true);
            SingleManager.getUserManager().login(userInfo);
            UserLoader userLoader = new UserLoader();
            userLoader.getUserInfoAggregation()
                    .compose(this.bindToLifecycle())
                    .compose(new WithLoading<BaseResponse<UserInfoResponse>>(this))
                    .subscribe(new ResponseObserver<BaseResponse<UserInfoResponse>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            userInfo.setNotCheckToken(false);
                            // On a network error the account is posted on the RxBus and the list
                            // is reloaded.
                            SingleManager.getRxBus().post(userInfo);
                            userList = SingleManager.getUserManager().getUserList();
                            userAdapter.setItems(userList);
                        }

                        @Override
                        public void onNext(BaseResponse<UserInfoResponse> response) {
                            super.onNext(response);
                            userInfo.setNotCheckToken(false);
                            if (response.isSuccess()) {
                                UserInfoResponse userInfoResponse = response.getData();
                                // The fetched profile is saved into the now-current user before
                                // the list refresh and the open-account check.
                                SingleManager.getUserInfo().saveUserInfo(userInfoResponse);

                                userList = SingleManager.getUserManager().getUserList();
                                userAdapter.setItems(userList);

                                // 检查是否需要开户
                                UserUtil.shouldShowOpenAccountPop();

                            } else if (300101 == response.getCode()) {
                                // clear this account's data and log in again
                                userInfo.clearUserInfo();
                                // Code 300101 clears this account's stored data and reopens login
                                // for the same number.
                                loginUser(userInfo.getAreaCode(), userInfo.getPhoneNumber());
                            } else {
                                // Any other failure code is handled like an error: the account is
                                // posted on the RxBus and the list is reloaded.
                                SingleManager.getRxBus().post(userInfo);
                                userList = SingleManager.getUserManager().getUserList();
                                userAdapter.setItems(userList);
                            }
                        }
                    });
        } else {
            loginUser(userInfo.getAreaCode(), userInfo.getPhoneNumber());
        }
    }
}
