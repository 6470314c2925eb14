/*
 * An on-screen keypad that collects up to six digits for a password. Each key press edits the bits
 * list, pushes it to an attached SixPasswordPanel for display and, once six digits are held,
 * passes them joined as one string to the PasswordOkDelegate. The display panel and the delegate
 * are both optional, and presses still change bits without them. clearBits resets the entry and
 * the display.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class NumberPanel extends LinearLayout {
    /**
     * Digits in entry order, each a one-character string; the size stays between 0 and 6.
     */
    private List<String> bits = new ArrayList<>();
    private SixPasswordPanel attachedSixPasswordPanel;
    private PasswordOkDelegate passwordOkDelegate;

    public NumberPanel(Context context) {
        this(context, null);
    }

    public NumberPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_number_panel, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.number0, R.id.number1, R.id.number2, R.id.number3,
            R.id.number4, R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9, R.id.point, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.number1:
                appendBit("1");
                break;
            case R.id.number2:
                appendBit("2");
                break;
            case R.id.number3:
                appendBit("3");
                break;
            case R.id.number4:
                appendBit("4");
                break;
            case R.id.number5:
                appendBit("5");
                break;
            case R.id.number6:
                appendBit("6");
                break;
            case R.id.number7:
                appendBit("7");
                break;
            case R.id.number8:
                appendBit("8");
                break;
            case R.id.number9:
                appendBit("9");
                break;
            case R.id.number0:
                appendBit("0");
                break;
            case R.id.back:
                // Back on an empty list returns early and skips both the render and the delegate.
                if (!emptyBits()) {
                    delBit();
                } else {
                    return;
                }
                break;
            case R.id.point:
                break;
        }
        // Runs for digits and the point key alike, even when the press changed nothing, such as a
        // seventh digit.
        renderBits();

        // Fires on every press that leaves six digits held. A digit or point press while full
        // therefore calls the delegate again with the same password, for example "123456".
        if (fullBits()) {
            if (passwordOkDelegate != null) {
                passwordOkDelegate.onPasswordOk(getPassword());
            }
        }
    }

    private void renderBits() {
        if (attachedSixPasswordPanel != null) {
            attachedSixPasswordPanel.setBits(bits);
        }
    }

    private void appendBit(String bit) {
        // Ignores input past six digits instead of growing the list.
        if (fullBits()) return;
        bits.add(bit);
    }

    private boolean fullBits() {
        return bits.size() == 6;
    }

    private String getPassword() {
        // Joins the digits in order, so bits 1,2,3,4,5,6 give "123456".
        StringBuilder builder = new StringBuilder();
        for (String bit : bits) {
            builder.append(bit);
        }
        return builder.toString();
    }

    private void delBit() {
        // Precondition: bits is not empty. onClick checks emptyBits first; otherwise remove(-1)
        // would throw.
        bits.remove(bits.size() - 1);
    }

    private boolean emptyBits() {
        return bits.size() == 0;
    }

    public void attachSixPasswordPane(SixPasswordPanel panel) {
        this.attachedSixPasswordPanel = panel;
    }

    public void setPasswordOkDelegate(PasswordOkDelegate delegate) {
        System.out.println("lalsls");
        this.passwordOkDelegate = delegate;
    }

    public interface PasswordOkDelegate {
        void onPasswordOk(String password);
    }

    public void clearBits() {
        // Empties the entry and refreshes the display so it shows no digits.
        bits.clear();
        renderBits();
    }
}
