package com.renteto.parents;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, as a user runs it: the launcher with its consent dialog, the log-in screens (a wrong
 * SMS code first, then the right one), and the main screen with its tabs, printing what each
 * screen shows. Run with: mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppTest {
    @Test
    public void start() throws Exception {
        FiringActivity firing = Robolectric.buildActivity(FiringActivity.class).setup().get();
        idle(500);
        Dialog consent = latestDialog();
        // the consent dialog shows on the first run only
        show("consent dialog", texts(consent));
        consent.findViewById(R.id.agree).performClick();
        idle(3500);
        Activity guide = open(firing);
        show("guide (first run)", guide.getClass().getSimpleName());

        Activity login = pastGuide(guide);
        show("log-in (password)", texts(login));
        login.findViewById(R.id.tvLoginCode).performClick();
        idle(300);
        Activity codeLogin = open(login);
        show("log-in (SMS code)", texts(codeLogin));

        ((TextView) codeLogin.findViewById(R.id.phone)).setText(PHONE);
        codeLogin.findViewById(R.id.verifyCodeSender).performClick();
        idle(1000);
        ((CheckBox) codeLogin.findViewById(R.id.checkbox)).setChecked(true);
        ((TextView) codeLogin.findViewById(R.id.verifyCode)).setText("000000");
        codeLogin.findViewById(R.id.login).performClick();
        idle(1500);
        show("wrong code", ShadowToast.getTextOfLatestToast());

        ((TextView) codeLogin.findViewById(R.id.verifyCode)).setText(backend.lastCode(PHONE));
        idle(1100);
        codeLogin.findViewById(R.id.login).performClick();
        idle(2000);
        Activity main = open(codeLogin);
        idle(2000);
        show("main screen", texts(main));
        for (String tab : new String[]{"消息", "商城", "艺术", "我的"}) {
            click(main.getWindow().getDecorView(), tab);
            idle(2000);
            show("tab " + tab, texts(main));
        }
    }

    private static void show(String title, String text) {
        System.out.println("== " + title);
        System.out.println(text);
    }
}
