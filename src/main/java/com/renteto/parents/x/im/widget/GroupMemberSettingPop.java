/*
 * Popup of actions on one group member: send a message, open the member's home page, remove the
 * member, or cancel. Views are bound in onViewCreated. setMember then fills the labels and reveals
 * the teacher rows, and each action click passes the member's user_id to the ManagerMemberListener
 * before closing. Showing the popup dims the activity to half brightness, and its dismiss listener
 * restores it.
 */
package com.renteto.parents.x.im.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.utils.SealConst;
import com.renteto.parents.x.widget.BasePopupWindow;

public class GroupMemberSettingPop extends BasePopupWindow implements View.OnClickListener {
  private LinearLayout ll_send;
  private LinearLayout ll_check_homepage;
  private LinearLayout ll_remove;
  private LinearLayout ll_child_page;
  private TextView tv_send;
  private TextView tv_check_homepage;
  private TextView tv_remove;
  private TextView tv_cancel;
  private ManagerMemberListener listener;
  private GroupMember member;
  public GroupMemberSettingPop(Activity baseActivity) {
    super(baseActivity);
  }

  public void setManagerMemberListener(ManagerMemberListener listener){
    this.listener = listener;
  }

  /**
   * Needs the text views bound in onViewCreated and a non-null member. The name is built with an
   * empty id, so a member with no user_name shows the type label alone, for example the teacher
   * label for type "2".
   */
  public void setMember(GroupMember member){
    this.member = member;
    tv_send.setText("发送消息至 " + RongUtils.getDefaultName(this.member.user_name,"",this.member.user_type));
    tv_check_homepage.setText("查看"+ RongUtils.getDefaultName(this.member.user_name,"",this.member.user_type) +"主页");
    tv_remove.setText("移除 " + RongUtils.getDefaultName(this.member.user_name,"",this.member.user_type));
    // Rows are only made visible here, never hidden. For other user types they keep whatever
    // visibility they already had.
    if(SealConst.UserType.TEACHER.equals(this.member.user_type)){
      /*只有老师才能发消息*/
      ll_send.setVisibility(View.VISIBLE);
      ll_check_homepage.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getWindowLayoutId() {
    return R.layout.popwindow_groupmember_setting;
  }

  @Override
  protected int getWindowWidth() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected int getWindowHeight() {
    return WindowManager.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected void onViewCreated(View contentView) {
    ll_send  = (LinearLayout) contentView.findViewById(R.id.ll_send);
    ll_check_homepage = (LinearLayout) contentView.findViewById(R.id.ll_check_homepage);
    ll_remove = (LinearLayout) contentView.findViewById(R.id.ll_remove);
    ll_child_page = (LinearLayout) contentView.findViewById(R.id.ll_child_page);

    tv_send  = (TextView) contentView.findViewById(R.id.tv_send);
    tv_check_homepage = (TextView) contentView.findViewById(R.id.tv_check_homepage);
    tv_remove = (TextView) contentView.findViewById(R.id.tv_remove);
    tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

    // All three action rows and the cancel text route to onClick.
    ll_send.setOnClickListener(this);
    ll_check_homepage.setOnClickListener(this);
    ll_remove.setOnClickListener(this);
    tv_cancel.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on view id. The listener and member must already be set, because each action
    // branch calls through them. Each action notifies first, then dismisses.
    if(v.getId()==R.id.ll_send){
      listener.sendMessage(member.user_id);
      dismiss();
    }else if(v.getId()==R.id.ll_check_homepage) {
      listener.checkHomePage(member.user_id);
      dismiss();
    }else if(v.getId() == R.id.ll_remove){
      listener.removeMember(member.user_id);
      dismiss();
    }else if(v.getId() == R.id.tv_cancel){
      dismiss();
    }
  }

  @Override
  protected void otherAttrs() {
    // Runs the base setup first, then adds the animation. The dismiss listener undoes the dimming
    // on every close path, cancel included.
    super.otherAttrs();
    //设置popupwindow显示消失动画
    setAnimationStyle(R.style.ExitPopupWindowAnimStyle);
    //设置PopupWindow消失监听
    setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        Utils.becomeNormal(baseActivity);
      }
    });
  }
  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    // Dims before showing, at 0.5. Utils.becomeNormal in the dismiss listener reverses it.
    Utils.becomeDark(baseActivity,0.5f);
    super.showAtLocation(parent, gravity, x, y);
  }
  /**
   * Implemented by the hosting screen. Each method receives the chosen member's user_id.
   */
  public interface ManagerMemberListener{
    void sendMessage(String id);
    void checkHomePage(String id);
    void removeMember(String id);
  }
}
