/*
 * Plays one remote voice clip. A tap while idle calls play, which either starts the cached local
 * file or downloads the URL first; a tap while playing calls stopPlay. The player field doubles as
 * the playing flag: start creates it, stopPlay releases and clears it, and show sets the label to
 * match. Before playing, the download callback checks that the URL and the activity are unchanged.
 */
package com.renteto.parents.x.widget.record;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.utils.download.UDownload;

import java.io.IOException;

/**
 * A voice clip of a homework: shows its length; a tap downloads it (once) and plays it, another
 * tap stops it.
 */
public class RecordReaderVoiceView extends AppCompatTextView {
    /**
     * Kept non-null so the label never shows "null"; setLength maps null to empty.
     */
    private String length = "";
    private String url;
    private String localPath;
    private StorageType storageType;
    private Activity activity;
    private MediaPlayer player;

    public RecordReaderVoiceView(Context context) {
        this(context, null);
    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.parseColor("#037CFF"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    stopPlay();
                } else {
                    play();
                }
            }
        });
        show(false);
    }

    /**
     * The clip's length in seconds.
     */
    public void setLength(String length) {
        this.length = length == null ? "" : length;
        show(player != null);
    }

    /**
     * The clip to play: its URL, the storage it is downloaded to, the view to update and the
     * activity whose thread gets the result.
     */
    public void setPath(String url, StorageType storageType, RecordReaderVoiceView view, Activity activity) {
        this.url = url;
        this.storageType = storageType;
        this.activity = activity;
        // Forgetting the old downloaded path makes the next tap download the new URL instead of
        // replaying the previous clip.
        this.localPath = null;
    }

    private void play() {
        if (localPath != null) {
            start(localPath);
            return;
        }
        if (url == null) {
            return;
        }
        // The URL as it was when the download began; if setPath changes it before the download
        // finishes, the result is dropped.
        final String requested = url;
        UDownload.getInstance().downloadFile(url, storageType, new UDownload.DownloadLinstener() {
            @Override
            public void onSuccess(final String path) {
                // The result is handed to the activity's UI thread, where the player and label are
                // touched; after destory the activity is null and nothing is posted.
                final Activity host = activity;
                if (host == null) {
                    return;
                }
                host.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread, because destory or setPath may have run
                        // between posting and running.
                        if (activity == null || !requested.equals(url)) {
                            return;
                        }
                        localPath = path;
                        start(path);
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void start(String path) {
        // Any clip already playing is released first, so at most one player exists at a time.
        stopPlay();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            // prepare blocks until the local file is ready. On any failure in this block, stopPlay
            // releases the half-built player and resets the label.
            player.prepare();
            player.start();
            show(true);
        } catch (IOException | RuntimeException e) {
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that never got prepared; release
                // still runs afterwards.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        show(false);
    }

    /**
     * Releases the player; call when the screen goes.
     */
    public void destory() {
        stopPlay();
        activity = null;
    }

    private void show(boolean playing) {
        setText((playing ? "■ " : "▶ ") + length + "''");
    }
}
