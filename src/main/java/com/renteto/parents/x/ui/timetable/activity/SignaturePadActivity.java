/*
 * Lets the parent sign on a finger-drawn pad and hands the drawing on as a bitmap. onViewCreated
 * builds the page in code inside the base layout: the SignaturePad takes all spare height, with a
 * row of clear and confirm buttons below it. Confirm refuses an unsigned pad. Otherwise it posts a
 * SignatrueEvent carrying the bitmap on RxBus, sets RESULT_OK and finishes, so a caller that
 * launched the page with REQUEST_SIGNATURE learns of success from the result and receives the
 * image through the bus.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.presenter.SignatruePresenter;
import com.renteto.parents.x.ui.mine.view.SignatureView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * The parent signs an order on a pad. Confirming posts the signature as a SignatrueEvent, which the
 * order screens' presenters hand to their views, and closes with RESULT_OK.
 */
public class SignaturePadActivity extends BaseMvpActivity<SignatureView, SignatruePresenter> implements SignatureView {

    /**
     * Request code used by startForResultFrom; a caller compares the requestCode in its
     * onActivityResult against this value.
     */
    public static final int REQUEST_SIGNATURE = 0x31;

    private SignaturePad pad;

    /**
     * Starts this page for a result from the given activity through LauncherManager, always with
     * REQUEST_SIGNATURE.
     */
    public static void startForResultFrom(Activity activity) {
        LauncherManager.launcher.launchForResult(activity, SignaturePadActivity.class, REQUEST_SIGNATURE);
    }

    @Override
    protected SignatruePresenter createPresenter() {
        return new SignatruePresenter();
    }

    /**
     * The plain frame with a toolbar; the pad and its buttons are added below it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    protected void onViewCreated() {
        setTitleCenter("签名");
        // main_rl must be a LinearLayout in activity_webview_base, otherwise this cast throws
        // ClassCastException. The pad and the button row are appended after whatever that layout
        // already holds.
        LinearLayout root = (LinearLayout) findViewById(R.id.main_rl);
        pad = new SignaturePad(this);
        // Height 0 with weight 1 makes the pad fill the space left after the other children,
        // including the button row, which keeps its wrap-content height.
        root.addView(pad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button clear = new Button(this);
        clear.setText("清除");
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets both the path and the empty flag, so confirm asks for a
                // signature again until a new stroke is drawn.
                pad.clear();
            }
        });
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap without any drag adds no line segment, so isEmpty stays true and the user
                // sees the prompt instead of a blank image being sent.
                if (pad.isEmpty()) {
                    toastMsg("请先签名");
                    return;
                }
                // The event is posted before setResult and finish, while the pad is still laid
                // out, because toBitmap reads the view's current width and height.
                RxBus.post(new SignatrueEvent(pad.toBitmap()));
                setResult(RESULT_OK);
                finish();
            }
        });
        buttons.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Draws the finger's strokes in black on white.
     */
    static class SignaturePad extends View {
        /**
         * Holds every stroke since the last clear as one Path; each ACTION_DOWN starts a new
         * subpath with moveTo.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Becomes false on the first move event and returns to true only through clear.
         */
        private boolean empty = true;

        SignaturePad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getActionMasked strips the pointer index bits, so the switch sees ACTION_DOWN and
            // ACTION_MOVE even when several fingers touch; getX and getY without an index read
            // only the first pointer.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    // Returning true on DOWN is what makes the view receive the following MOVE
                    // events; without it the gesture would end here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    empty = false;
                    invalidate();
                    return true;
                // UP, CANCEL and every other action fall back to View's handling and add nothing
                // to the path.
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The whole path is redrawn over the white background on every invalidate.
            canvas.drawPath(path, paint);
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        Bitmap toBitmap() {
            // Width and height are clamped to at least 1 because createBitmap rejects zero sizes,
            // which a pad not yet laid out reports. A 0 by 0 view, for example, yields a 1 by 1
            // white bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view's background is not drawn onto this new canvas, so white is painted
            // explicitly before the strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
