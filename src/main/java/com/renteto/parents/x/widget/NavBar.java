/*
 * A bottom tab bar with five tabs (home, message, mine, mall, art), each made of a container
 * layout and an icon text view that share one click listener. A click checks the matching text
 * view, recolors the labels through changeStatus, tells the NavBarActionCallBack which tab was
 * picked and stores the view id in lastClickedId so a repeat click is ignored. When the user is
 * not logged in, the message and art tabs open the login screen from mainActivity instead. A touch
 * listener makes the other tabs unclickable while a finger is down on one. Callers set
 * mainActivity and the callback after inflation; setting the callback fires onHomePage at once.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.NavBarActionCallBack;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;

public class NavBar extends LinearLayout {
	@Bind(R.id.homePage)
	LinearLayout homePage;
	@Bind(R.id.message)
	LinearLayout message;
	@Bind(R.id.mine)
	LinearLayout mine;
	@Bind(R.id.mall)
	LinearLayout mall;
	@Bind(R.id.art)
	LinearLayout art;

	@Bind(R.id.tv_message_count)
	TextView tv_message_count;

	@Bind(R.id.vectorCompatHomePage)
	VectorCompatTextView vectorCompatHomePage;
	@Bind(R.id.vectorCompatMessage)
	VectorCompatTextView vectorCompatMessage;
	@Bind(R.id.vectorCompatMall)
	VectorCompatTextView vectorCompatMall;
	@Bind(R.id.vectorCompatMine)
	VectorCompatTextView vectorCompatMine;
	@Bind(R.id.vectorCompatArt)
	VectorCompatTextView vectorCompatArt;

	/**
	 * Receives tab actions. While it is null, clicks do nothing at all, not even a change of the
	 * checked tab.
	 */
	private NavBarActionCallBack listener;
	/**
	 * Used as the starting point for the login screen, so it must be set before a logged-out user
	 * taps the message or art tab.
	 */
	MainActivity mainActivity;

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Id of the view behind the current tab. It starts as the home layout to match the initial
	 * checked state, and the set*PageChecked methods write layout ids here.
	 */
	private int lastClickedId = R.id.homePage;
	/**
	 * True from a touch-down on a tab layout until its touch-up, so only the first down locks the
	 * other tabs.
	 */
	private boolean isStillKeep = false;
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// On down, every tab except the touched layout becomes unclickable. On up,
			// setButtonsClickableStatus(-1, true) restores all of them, because -1 matches no
			// case. Returning false leaves the event unconsumed, so the normal click still fires.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (!isStillKeep) {
						isStillKeep = true;
						setButtonsClickableStatus(v.getId(), false);
					}
					break;
				case MotionEvent.ACTION_UP:
					if (isStillKeep) {
						isStillKeep = false;
						setButtonsClickableStatus(-1, true);
					}
					break;
			}
			return false;
		}
	};

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener == null) return;
			// The repeat check compares exact ids, so clicking a tab's text view after its layout,
			// or the reverse, still counts as a new click.
			if (lastClickedId == v.getId()) return;
			// This runs before the switch, so when the login screen opens instead of the tab
			// action, the previous tab is checked again and the click is not recorded.
			unCheckAllButtons();
			switch (v.getId()) {
				case R.id.homePage:
				case R.id.vectorCompatHomePage:
					listener.onHomePage();
					break;
				case R.id.message:
				case R.id.vectorCompatMessage:
					if (!RenteToParent.hasLogined()) {
						HopeArtPwdLoginActivity.startFrom(mainActivity, null);
						setChecked();
						return;
					}
					listener.onMessage();
					break;
				case R.id.mine:
				case R.id.vectorCompatMine:
					listener.onMine();
					break;
				case R.id.mall:
				case R.id.vectorCompatMall:
					listener.onMall();
					break;
				case R.id.art:
				case R.id.vectorCompatArt:
					// Last case, so no break is needed: a logged-in user gets onTimeTable, and
					// anyone else is sent to login with the previous tab restored.
					if (RenteToParent.hasLogined()) {
						listener.onTimeTable();
					} else {
						HopeArtPwdLoginActivity.startFrom(mainActivity, null);
						setChecked();
						return;
					}
			}
			// Reached only after the listener was notified. The order is: check the clicked tab,
			// recolor all labels from the new checked flags, then remember the id.
			checkButton(v.getId());
			changeStatus();
			lastClickedId = v.getId();
		}
	};

	public NavBar(Context context) {
		super(context, null);
	}

	public NavBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Adds the tab views as children of this bar so that ButterKnife.bind in onFinishInflate
		// can find them.
		LayoutInflater.from(context).inflate(R.layout.widget_navbar, this, true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must come first, because every field used below is null until bound.
		ButterKnife.bind(this);
		// Starts with only home checked and its label colored, which agrees with the initial
		// lastClickedId.
		unCheckAllButtons();
		vectorCompatHomePage.setChecked(true);
		changeStatus();
		//设置图标
		vectorCompatHomePage.setDrawableTopCompat(R.drawable.ic_homepage_first);
		vectorCompatMall.setDrawableTopCompat(R.drawable.ic_mall_svg);
		vectorCompatMessage.setDrawableTopCompat(R.drawable.ic_message_svg);
		vectorCompatMine.setDrawableTopCompat(R.drawable.ic_mine_first);
		vectorCompatArt.setDrawableTopCompat(R.drawable.ic_art_hope);

		//设置点击事件
		homePage.setOnClickListener(clickListener);
		// Layouts and text views share one listener, which maps both ids of a tab to the same
		// action.
		message.setOnClickListener(clickListener);
		mine.setOnClickListener(clickListener);
		mall.setOnClickListener(clickListener);
		art.setOnClickListener(clickListener);
		vectorCompatHomePage.setOnClickListener(clickListener);
		vectorCompatMessage.setOnClickListener(clickListener);
		vectorCompatMall.setOnClickListener(clickListener);
		vectorCompatMine.setOnClickListener(clickListener);
		vectorCompatArt.setOnClickListener(clickListener);
		//设置防快速点击
		homePage.setOnTouchListener(touchListener);
		// The touch lock is attached only to the five layouts, not to the text views.
		message.setOnTouchListener(touchListener);
		mall.setOnTouchListener(touchListener);
		mine.setOnTouchListener(touchListener);
		art.setOnTouchListener(touchListener);
	}

	public void homePagePerformClick() {
		// Goes through clickListener with the text view's id, so it does nothing while the
		// listener is null or lastClickedId already equals that id.
		vectorCompatHomePage.performClick();
	}

	public void showMessRed() {
		// Badge rule: null, zero or a negative count hides it. A count from 1 to 9 shows the
		// number, so 3 shows "3"; anything above 9 shows "9+", so 12 shows "9+".
		if (MessageEvent.msgnum != null) {
			if (MessageEvent.msgnum > 0) {
				if (MessageEvent.msgnum > 9) {
					tv_message_count.setText("9+");
				} else {
					tv_message_count.setText(MessageEvent.msgnum.toString());
				}
				tv_message_count.setVisibility(VISIBLE);
			} else tv_message_count.setVisibility(GONE);
		} else tv_message_count.setVisibility(GONE);
	}

	private void setButtonsClickableStatus(int id, boolean enable) {
		// First sets every tab view to enable, then forces the layout matching id to clickable.
		// Ids other than the five layouts, such as -1, only get the first step.
		homePage.setClickable(enable);
		message.setClickable(enable);
		mine.setClickable(enable);
		mall.setClickable(enable);
		art.setClickable(enable);
		vectorCompatHomePage.setClickable(enable);
		vectorCompatMessage.setClickable(enable);
		vectorCompatMall.setClickable(enable);
		vectorCompatMine.setClickable(enable);
		vectorCompatArt.setClickable(enable);
		switch (id) {
			case R.id.homePage:
				homePage.setClickable(true);
				break;
			case R.id.message:
				message.setClickable(true);
				break;
			case R.id.mine:
				mine.setClickable(true);
				break;
			case R.id.mall:
				mall.setClickable(true);
				break;
			case R.id.art:
				art.setClickable(true);
				break;
			default:
				break;
		}
	}

	/**
	 * 改变按钮状态
	 */
	public void changeStatus() {
		// Each label takes its color from its own checked flag: themeColor when checked,
		// color_999999 otherwise. It only reads state, so it has to run after any check change.
		if (vectorCompatHomePage.isChecked()) {
			vectorCompatHomePage.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.themeColor));
		} else {
			vectorCompatHomePage.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.color_999999));
		}
		if (vectorCompatMessage.isChecked()) {
			vectorCompatMessage.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.themeColor));
		} else {
			vectorCompatMessage.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.color_999999));
		}
		if (vectorCompatArt.isChecked()) {
			vectorCompatArt.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.themeColor));
		} else {
			vectorCompatArt.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.color_999999));
		}
		if (vectorCompatMall.isChecked()) {
			vectorCompatMall.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.themeColor));
		} else {
			vectorCompatMall.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.color_999999));
		}
		if (vectorCompatMine.isChecked()) {
			vectorCompatMine.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.themeColor));
		} else {
			vectorCompatMine.setTextColor(
					ContextCompat.getColor(ParentApplication.getContext(),
							R.color.color_999999));
		}
	}

	private void unCheckAllButtons() {
		// Clears only the checked flags; label colors stay as they are until changeStatus runs.
		vectorCompatHomePage.setChecked(false);
		vectorCompatMessage.setChecked(false);
		vectorCompatMall.setChecked(false);
		vectorCompatMine.setChecked(false);
		vectorCompatArt.setChecked(false);
	}

	private void checkButton(int id) {
		// Checks one tab without unchecking the others, so callers clear first. A tab's layout id
		// and its text view id both select the same text view, and unknown ids change nothing.
		switch (id) {
			case R.id.homePage:
			case R.id.vectorCompatHomePage:
				vectorCompatHomePage.setChecked(true);
				break;
			case R.id.message:
			case R.id.vectorCompatMessage:
				vectorCompatMessage.setChecked(true);
				break;
			case R.id.mine:
			case R.id.vectorCompatMine:
				vectorCompatMine.setChecked(true);
				break;
			case R.id.mall:
			case R.id.vectorCompatMall:
				vectorCompatMall.setChecked(true);
				break;
			case R.id.art:
			case R.id.vectorCompatArt:
				vectorCompatArt.setChecked(true);
				break;
		}
	}

	public void setOnNavBarActionListener(NavBarActionCallBack listener) {
		// A non-null callback immediately checks home and gets onHomePage; passing null stops all
		// click handling.
		this.listener = listener;
		autoPostHomePageActionAfterListenerAttached();
	}


	private void autoPostHomePageActionAfterListenerAttached() {
		if (listener != null) {
			checkButton(R.id.homePage);
			listener.onHomePage();
		}
	}

	public void setHomePageChecked() {
		// Records the layout id as the current tab and re-checks it without calling the listener,
		// so a later click on that same layout is ignored.
		lastClickedId = R.id.homePage;
		setChecked();
	}

	public void setMessagePageChecked() {
		lastClickedId = R.id.message;
		setChecked();
	}

	public void setMinePageChecked() {
		lastClickedId = R.id.mine;
		setChecked();
	}

	public void setMallPageChecked() {
		lastClickedId = R.id.mall;
		setChecked();
	}

	private void setChecked() {
		// Unchecks every tab, then checks the one named by lastClickedId. It is used after a
		// redirect to login and by the set*PageChecked methods.
		unCheckAllButtons();
		checkButton(lastClickedId);
	}
}
