/*
 * Shows a centred, full-width dialog with a formatted amount, a code entry field and cancel and
 * confirm actions. The constructor only stores the context and amount text; views are looked up
 * and wired in onCreate, which runs when the dialog is first shown. Confirm hands the entered code
 * to the OnCenterItemClickListener and leaves closing to the caller, while cancel shows a short
 * toast and dismisses.
 */
package com.renteto.parents.x.widget.inputdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.renteto.parents.x.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView pay_cancel,pay_sure,pay_content;
    private VerificationCodeInput verificationCodeInput;
    private String content;

    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        public void OnCancelClick();
        public void OnSureClick(String text);
    }

    /**
     * The context must be an Activity, because onCreate casts it to read the display width.
     */
    public InputDialog(Context context,String content) {
        super(context, R.style.InputDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.item_input_dialog);
        verificationCodeInput = (VerificationCodeInput)findViewById(R.id.verificationCodeInput);
        pay_sure = (TextView)findViewById(R.id.pay_sure);
        pay_cancel = (TextView)findViewById(R.id.pay_cancel);
        pay_content = (TextView)findViewById(R.id.pay_content);
        pay_content.setText(context.getString(R.string.pay_amount,content));
        // The window width is set to the display's full pixel width so the dialog spans the
        // screen.
        Display d =  ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params =  getWindow().getAttributes();
        params.width =   d.getWidth();
        getWindow().setAttributes(params);
        // Only outside touches are blocked; the back key can still cancel the dialog, since
        // setCancelable is left at its default.
        this.setCanceledOnTouchOutside(false);
        pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"pay_cancel",Toast.LENGTH_SHORT).show();
               dismiss();
            }
        });
        pay_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current code text without dismissing, so the registered listener
                // decides whether the dialog closes.
                listener.OnSureClick(verificationCodeInput.getText());
            }
        });
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
