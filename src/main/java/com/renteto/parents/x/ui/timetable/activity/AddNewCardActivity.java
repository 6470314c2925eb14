/*
 * Screen for binding a bank card in two steps. A click on verifyCodeSender validates the form and
 * asks the presenter for an SMS code through addPayCard, and the presenter's displayAddPayCard
 * callback stores the returned thpinfo. A click on tvCommit validates again, also requires the
 * typed code and thpinfo, and calls signPayCard. The card type comes from a dialog that sets
 * acct_type to "00" for debit or "02" for credit; only credit shows the security-code and validity
 * rows. A successful sign result posts RefreshCardEvent on RxBus and closes the screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.mine.presenter.AddCardPresenter;
import com.renteto.parents.x.ui.mine.view.AddCardView;
import com.renteto.parents.x.utils.RegexUtils;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.utils.background.view.BLTextView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AddNewCardActivity extends BaseMvpStatusActivity<AddCardView, AddCardPresenter> implements AddCardView {
    @Bind(R.id.card_num)
    EditText cardNum;
    @Bind(R.id.card_phone)
    EditText card_phone;
    @Bind(R.id.verifyCode)
    EditText verifyCode;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.tvCommit)
    BLTextView tvCommit;
    @Bind(R.id.card_id)
    EditText card_id;
    @Bind(R.id.card_kind)
    TextView card_kind;
    @Bind(R.id.card_name)
    EditText card_name;
    @Bind(R.id.card_last)
    EditText card_last;
    @Bind(R.id.card_validity)
    EditText card_validity;
    @Bind(R.id.view_card_last)
    LinearLayout view_card_last;
    @Bind(R.id.view_card_validity)
    LinearLayout view_card_validity;
    /**
     * Null until a choice is made in the card-type dialog; both click handlers refuse to continue
     * while it is empty.
     */
    private String acct_type;
    /**
     * All but thpinfo are overwritten from the inputs on every click. thpinfo is only set by
     * displayAddPayCard and persists, so a later commit reuses the last value received.
     */
    private String cardNumStr, cardPhoneStr, cardIdStr, smsCodeStr, cardName, cardLast, cardValidity, thpinfo;

    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, AddNewCardActivity.class);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cards;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("添加银行卡");
    }

    @Override
    protected void onViewCreated() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshot of the form at click time; trimming means input made only of spaces
                // counts as empty in the checks below.
                cardNumStr = cardNum.getText().toString().trim();
                cardPhoneStr = card_phone.getText().toString().trim();
                cardIdStr = card_id.getText().toString().trim();
                smsCodeStr = verifyCode.getText().toString().trim();
                cardName = card_name.getText().toString().trim();
                cardLast = card_last.getText().toString().trim();
                cardValidity = card_validity.getText().toString().trim();

                // Checks run in a fixed order: card number and phone, then name, card type, ID
                // number, SMS code and thpinfo. The first failure shows a toast and returns, so
                // the user sees one message at a time.
                if (!TextUtils.isEmpty(cardNumStr) && !TextUtils.isEmpty(cardPhoneStr)) {
                    if (TextUtils.isEmpty(cardName)) {
                        toastMsg("请输入开卡人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(acct_type)) {
                        toastMsg("请选择卡类型");
                        return;
                    }
                    // When RegexUtils.isIDCard rejects the text, the message asks for an
                    // 18-character ID number.
                    if (!RegexUtils.isIDCard(cardIdStr)) {
                        toastMsg("请输入正确的18位数或者有数字和字母组合的18位身份证号");
                        return;
                    }
                    if (TextUtils.isEmpty(smsCodeStr)) {
                        toastMsg("请先获取验证码");
                        return;
                    }

                    // Empty until displayAddPayCard has stored a value, so committing before a
                    // code request has been answered stops here.
                    if (TextUtils.isEmpty(thpinfo)) {
                        toastMsg("信息有误请重新获取验证码");
                        return;
                    }

                    // Only credit ("02") requires the security code and validity fields. For debit
                    // those rows are hidden, but their current text is still passed to
                    // signPayCard.
                    if (acct_type.equals("02")) {
                        if (TextUtils.isEmpty(cardLast)) {
                            toastMsg("请输入安全码");
                            return;
                        }
                        if (TextUtils.isEmpty(cardValidity)) {
                            toastMsg("请输入卡号后四位 ");
                            return;
                        }
                        _presenter.signPayCard(cardNumStr, acct_type, cardPhoneStr, cardIdStr, cardName, smsCodeStr, thpinfo, cardLast, cardValidity);
                    } else {
                        _presenter.signPayCard(cardNumStr, acct_type, cardPhoneStr, cardIdStr, cardName, smsCodeStr, thpinfo, cardLast, cardValidity);
                    }
                } else {
                    toastMsg("请输入卡号和手机号");
                }
            }
        });
        // Tapping the card-type label opens the choice dialog, which is the only place acct_type
        // is set.
        card_kind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListDialog();
            }
        });

        // throttleFirst lets through only the first click in each one-second window. For example,
        // taps at 0.0s and 0.4s send one request and a tap at 1.2s sends another. The subscription
        // is handed to the presenter through addSubscription.
        _presenter.addSubscription(RxView.clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        cardNumStr = cardNum.getText().toString().trim();
                        cardPhoneStr = card_phone.getText().toString().trim();
                        cardIdStr = card_id.getText().toString().trim();
                        smsCodeStr = verifyCodeSender.getText().toString().trim();
                        cardName = card_name.getText().toString().trim();
                        cardLast = card_last.getText().toString().trim();
                        cardValidity = card_validity.getText().toString().trim();

                        // Same checks as the commit handler, except for the SMS code and thpinfo,
                        // which do not exist until this request is answered.
                        if (!TextUtils.isEmpty(cardNum.getText().toString().trim()) && !TextUtils.isEmpty(card_phone.getText().toString().trim())) {
                            if (TextUtils.isEmpty(cardName)) {
                                toastMsg("请输入开卡人姓名");
                                return;
                            }
                            if (TextUtils.isEmpty(acct_type)) {
                                toastMsg("请选择卡类型");
                                return;
                            }
                            if (!RegexUtils.isIDCard(cardIdStr)) {
                                toastMsg("请输入正确的18位数或者有数字和字母组合的18位身份证号");
                                return;
                            }

                            if (acct_type.equals("02")) {
                                if (TextUtils.isEmpty(cardLast)) {
                                    toastMsg("请输入安全码");
                                    return;
                                }
                                if (TextUtils.isEmpty(cardValidity)) {
                                    toastMsg("请输入卡号后四位 ");
                                    return;
                                }
                                _presenter.addPayCard(cardNumStr, acct_type, cardPhoneStr, cardIdStr, cardName, cardLast, cardValidity);
                                // The countdown starts as soon as the request is issued, not when
                                // the response arrives.
                                verifyCodeSender.start();
                            } else {
                                _presenter.addPayCard(cardNumStr, acct_type, cardPhoneStr, cardIdStr, cardName, cardLast, cardValidity);
                                verifyCodeSender.start();
                            }
                        } else {
                            toastMsg("请输入卡号和手机号");
                        }
                    }
                }));
    }

    /**
     * Builds a single-choice dialog whose item index decides acct_type and which extra rows are
     * visible.
     */
    private void itemListDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(visitActivity());
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setTitle("选择卡类型");
        final String[] items = {"借记卡", "信用卡"};
        // Passing -1 as the checked item means no item is preselected, even when a type was
        // already chosen.
        alertDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 ("借记卡", debit) maps to "00" and hides the credit rows; index 1 ("信用卡",
                // credit) maps to "02" and shows them.
                if (which == 0) {
                    acct_type = "00";
                    view_card_last.setVisibility(View.GONE);
                    view_card_validity.setVisibility(View.GONE);
                } else if (which == 1) {
                    acct_type = "02";
                    view_card_last.setVisibility(View.VISIBLE);
                    view_card_validity.setVisibility(View.VISIBLE);
                }
                // The label shows the chosen item's text, taken by the same index from items.
                card_kind.setText(items[which]);
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void displayAddPayCard(PayCardCodeResponse.ResultBean result) {
        // Keeps the value from the code response; the commit handler requires it and forwards it
        // to signPayCard.
        thpinfo = result.getThpinfo();
    }

    @Override
    public void displaySignPayCard(SignPayCardResponse data) {
        // When status is false nothing happens here, so the form stays open with its input
        // unchanged.
        if (data.status) {
            // Posted before finish so card lists listening on RxBus can reload.
            RxBus.post(new RefreshCardEvent());
            toastMsg("绑定银行卡成功");
            finish();
        }
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected AddCardPresenter createPresenter() {
        return new AddCardPresenter();
    }
}
