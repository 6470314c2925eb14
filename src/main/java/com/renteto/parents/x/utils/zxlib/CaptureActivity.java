package com.renteto.parents.x.utils.zxlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The QR code screen opened from "mine". This build has no code decoder, so the screen only tells
 * the parent where to aim; back closes it.
 */
public class CaptureActivity extends AppCompatActivity {

    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
    }
}
