/*
 * Records from the microphone while the view is held. ACTION_DOWN starts a MediaRecorder writing
 * AAC to a new cache file, and ACTION_UP or ACTION_CANCEL stops it. The recorder field acts as the
 * recording flag. Clips shorter than one whole second are not reported to the listener.
 */
package com.renteto.parents.x.widget.record;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;

/**
 * The homework voice recorder: hold to record, release to finish; the finished clip (its length
 * in seconds, that length as text and the file path) goes to the listener.
 */
public class RecordVoiceView extends AppCompatTextView {

    public interface RecordVoiceListener {
        void onFinishRecord(long length, String timeLength, String finallyFileEncodePath);
    }

    private RecordVoiceListener listener;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String path;
    private long startTime;

    public RecordVoiceView(Context context) {
        this(context, null);
    }

    public RecordVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#333333"));
        setText("按住录音");
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        this.listener = listener;
    }

    public boolean isRecoreing() {
        return recorder != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on down keeps the later up and cancel events coming to this view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecord();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        stopPlay();
        // The timestamp gives each recording its own file in the app's cache directory.
        path = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        recorder = new MediaRecorder();
        // MediaRecorder needs source, format, encoder and output file set in this order before
        // prepare; a failure at any step is caught below.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            // Timing starts only after the recorder has actually started.
            startTime = System.currentTimeMillis();
            setText("松开结束");
        } catch (IOException | RuntimeException e) {
            // After a failed start the recorder is cleared, so the following release does nothing
            // in finishRecord.
            recorder.release();
            recorder = null;
            setText("按住录音");
        }
    }

    private void finishRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // too short to hold any sound
        }
        recorder.release();
        recorder = null;
        // Whole seconds, truncated: a 1.9 s hold gives 1 and a 0.8 s hold gives 0, which the check
        // below drops without calling the listener.
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        setText("按住录音");
        if (seconds >= 1 && listener != null) {
            // The length goes out both as a number and as text, e.g. 12 and "12''".
            listener.onFinishRecord(seconds, seconds + "''", path);
        }
    }

    /**
     * Stops playing back the recorded clip.
     */
    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
