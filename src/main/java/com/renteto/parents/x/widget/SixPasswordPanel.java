/*
 * Shows a six-digit password as six boxes that the caller fills from a list of strings, plus a
 * frame view whose taps are passed to a delegate. The constructor inflates the layout into this
 * view and binds the fields. onFinishInflate wires the frame's click. setBits and clearPanel
 * rewrite all six boxes on every call.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class SixPasswordPanel extends LinearLayout {

    @Bind(R.id.sixPasswordPanel)
    LinearLayout sixPasswordPanel;
    @Bind(R.id.bit1)
    EditText bit1;
    @Bind(R.id.bit2)
    EditText bit2;
    @Bind(R.id.bit3)
    EditText bit3;
    @Bind(R.id.bit4)
    EditText bit4;
    @Bind(R.id.bit5)
    EditText bit5;
    @Bind(R.id.bit6)
    EditText bit6;
    @Bind(R.id.clickFrame)
    View clickFrame;


    private PanelTouchedDelegate panelTouchedDelegate;

    public SixPasswordPanel(Context context) {
        this(context, null);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixPasswordPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its root and attached before bind runs, so the
        // bound ids are found among this view's own children.
        LayoutInflater.from(context).inflate(R.layout.widget_six_password_panel, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The click is wired here rather than in the constructor. The framework calls
        // onFinishInflate for views inflated from XML.
        clickFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive before a delegate is set are ignored.
                if (panelTouchedDelegate != null) {
                    panelTouchedDelegate.onTouched();
                }
            }
        });
    }

    public void setPanelTouchedDelegate(PanelTouchedDelegate panelTouchedDelegate) {
        this.panelTouchedDelegate = panelTouchedDelegate;
    }

    /***
     * 按位显示
     *
     * @param bits
     */
    public void setBits(List<String> bits) {
        renderBits(bits);
    }

    /**
     * Writes each list entry into the box at the same index, then blanks the boxes past the end of
     * the list, so every box is rewritten on each call. For example, ["1","2"] fills bit1 and bit2
     * and clears bit3 to bit6. Entries from the seventh on match no case and are skipped.
     */
    private void renderBits(List<String> texts) {
        for (int i = 0; i < texts.size(); i++) {
            switch (i) {
                case 0:
                    bit1.setText(texts.get(i));
                    break;
                case 1:
                    bit2.setText(texts.get(i));
                    break;
                case 2:
                    bit3.setText(texts.get(i));
                    break;
                case 3:
                    bit4.setText(texts.get(i));
                    break;
                case 4:
                    bit5.setText(texts.get(i));
                    break;
                case 5:
                    bit6.setText(texts.get(i));
                    break;
            }
        }
        // Starts at the list size, so a list of six or more entries clears nothing.
        for (int i = texts.size(); i < 6; i++) {
            switch (i) {
                case 0:
                    bit1.setText("");
                    break;
                case 1:
                    bit2.setText("");
                    break;
                case 2:
                    bit3.setText("");
                    break;
                case 3:
                    bit4.setText("");
                    break;
                case 4:
                    bit5.setText("");
                    break;
                case 5:
                    bit6.setText("");
                    break;
            }
        }
    }


    public void clearPanel() {

        // An empty list skips the first loop and clears all six boxes.
        this.setBits(new ArrayList<String>());

    }

    public interface PanelTouchedDelegate {
        void onTouched();
    }


}
