/*
 * Static entry point for video playback: each player method wraps its request in a command and
 * enqueues it on the shared CommandQueue, so calls return at once and take effect later, in call
 * order, on the worker thread. The commands read and write the static fields here, chiefly
 * mediaPlayer and playerState, so those fields are shared across threads. Playback statistics ride
 * alongside: startPlayback records the source ids and a start time, and pauseAndReport or
 * releaseAndReport report elapsed time and progress, then clear the start time.
 */
package com.obtavel.android.ui.view.VideoView;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;

import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.view.VideoView.command.CreatePlayerCommand;
import com.obtavel.android.ui.view.VideoView.command.PausePlayerCommand;
import com.obtavel.android.ui.view.VideoView.command.PlayerState;
import com.obtavel.android.ui.view.VideoView.command.PrepareCommand;
import com.obtavel.android.ui.view.VideoView.command.ReleaseCommand;
import com.obtavel.android.ui.view.VideoView.command.SetAudioStreamCommand;
import com.obtavel.android.ui.view.VideoView.command.SetBufferingListenerCommand;
import com.obtavel.android.ui.view.VideoView.command.SetCompletionListenerCommand;
import com.obtavel.android.ui.view.VideoView.command.SetDataSourceCommand;
import com.obtavel.android.ui.view.VideoView.command.SetErrorListenerCommand;
import com.obtavel.android.ui.view.VideoView.command.SetInfoListenerCommand;
import com.obtavel.android.ui.view.VideoView.command.SetPreparedListenerCommand;
import com.obtavel.android.ui.view.VideoView.command.SetSurfaceCommand;
import com.obtavel.android.ui.view.VideoView.command.SetVolumeCommand;
import com.obtavel.android.ui.view.VideoView.command.StartCommand;
import com.obtavel.android.util.StringUtils;

import org.json.JSONObject;

public class VideoPlayerFacade {

    public static String currentUrl = "";

    /**
     * Read by StartCommand; while true, queued start requests do nothing.
     */
    public static boolean playbackBlocked = false;

    public static PlayerState playerState = PlayerState.IDLE;

    /**
     * Set once a report matched fromVideoId and cleared by startPlayback; decides whether
     * reportProgress sends for a non-matching id.
     */
    private static boolean statsReported = false;

    static CommandQueue commandQueue = new CommandQueue();

    public static View videoView;

    public static CommandQueue getCommandQueue() {
        return commandQueue;
    }

    public static String fromArticleId;

    public static String fromVideoId;

    /**
     * -1 means no playback is being timed; otherwise the wall-clock millisecond time at which
     * startPlayback ran.
     */
    public static long playStartTime = -1L;

    /**
     * Replaced on the worker thread by CreatePlayerCommand, so readers on other threads may see
     * either instance.
     */
    public static ManagedMediaPlayer mediaPlayer = new ManagedMediaPlayer();

    private static void sendStatistics(JSONObject obj) {
        // Missing keys fall back to an empty string, the current time for openTime and 1 for
        // viewScreen; the playback figures come from buildStatistics.
        StatisticsReporter.reportPageFunctionEvent(obj.has("fromService") ? obj.optString("fromService") : "",
                obj.has("fromServiceDetail") ? obj.optString("fromServiceDetail") : "",
                obj.has("fromCategoryPage") ? obj.optString("fromCategoryPage") : "",
                obj.has("fromSubcategoryPage") ? obj.optString("fromSubcategoryPage") : "",
                obj.has("fromFunction") ? obj.optString("fromFunction") : "",
                obj.has("fromFunctionValue") ? obj.optString("fromFunctionValue") : "",
                obj.has("openTime") ? obj.optLong("openTime") : System.currentTimeMillis(),
                obj.has("viewScreen") ? obj.optInt("viewScreen") : 1, buildStatistics());
    }

    public static void setVolume(float leftVolume, float rightVolume) {
        SetVolumeCommand command = new SetVolumeCommand(leftVolume, rightVolume);
        commandQueue.enqueue(command);
    }

    public static ManagedMediaPlayer getMediaPlayer() {
        // Returns the field as it is now; the instance built by the queued CreatePlayerCommand
        // only appears after the worker runs it, so this can return the previous player.
        commandQueue.enqueue(new CreatePlayerCommand());
        return mediaPlayer;
    }

    public static void pause() {
        commandQueue.enqueue(new PausePlayerCommand());
    }

    public static void pauseAndReport(String statsContent) {
        // Reports only while a start time is set and fromVideoId is non-empty, then clears the
        // start time so a later pause does not report again; the pause is queued either way.
        if (playStartTime != -1) {
            if (fromVideoId != null && fromVideoId.length() > 0) {
                reportProgress(statsContent);
                playStartTime = -1;
            }
        }
        commandQueue.enqueue(new PausePlayerCommand());
    }

    public static void prepareAsync() {
        commandQueue.enqueue(new PrepareCommand());
    }

    public static void release() {
        commandQueue.enqueue(new ReleaseCommand());
    }

    public static void releaseAndReport(String statsContent) {
        // Any exception during reporting is swallowed so the release is always queued.
        try {
            if (playStartTime != -1 && StringUtils.isNotEmpty(fromVideoId)) {
                reportProgress(statsContent);
                playStartTime = -1;
            }
        } catch (Exception e) {
        }
        commandQueue.enqueue(new ReleaseCommand());
    }

    public static void setAudioStreamType(int streamType) {
        commandQueue.enqueue(new SetAudioStreamCommand(streamType));
    }

    public static void setDataSource(String dataSource) {
        commandQueue.enqueue(new SetDataSourceCommand(dataSource));
    }

    public static void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        commandQueue.enqueue(new SetBufferingListenerCommand(listener));
    }

    public static void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        commandQueue.enqueue(new SetCompletionListenerCommand(listener));
    }

    public static void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        commandQueue.enqueue(new SetErrorListenerCommand(listener));
    }

    public static void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        commandQueue.enqueue(new SetInfoListenerCommand(listener));
    }

    public static void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        commandQueue.enqueue(new SetPreparedListenerCommand(listener));
    }

    public static void setSurface(Surface surface) {
        commandQueue.enqueue(new SetSurfaceCommand(surface));
    }

    public static void start() {
        commandQueue.enqueue(new StartCommand());
    }

    public static void startPlayback(String statsContent) {
        try {
            // Invalid JSON leaves both ids as they were, and a missing key keeps the id from an
            // earlier call; the start time is set and start queued regardless.
            VideoPlayerFacade.statsReported = false;
            JSONObject obj = new JSONObject(statsContent);
            if (obj.has("from_article_id")) {
                fromArticleId = obj.optString("from_article_id");
            }
            if (obj.has("from_video_id")) {
                fromVideoId = obj.optString("from_video_id");
            }
        } catch (Exception e) {
        }
        playStartTime = System.currentTimeMillis();
        start();
    }

    private static void reportProgress(String statsContent) {
        try {
            JSONObject obj = new JSONObject(statsContent);
            String article_id =
                    obj.has("from_video_id") ? obj.optString("from_video_id") : "";
            // Sends at most once per call. Example: an incoming id equal to fromVideoId sets the
            // flag and sends, so the second check is skipped; a different id sends only if no
            // matching report happened since the last startPlayback. A null fromVideoId throws
            // here and nothing is sent.
            if (fromVideoId.equals(article_id)) {
                statsReported = true;
                sendStatistics(obj);
            }
            if (!statsReported) {
                sendStatistics(obj);
            }
        } catch (Exception e) {
        }
    }

    private static JSONObject buildStatistics() {
        JSONObject statistics = new JSONObject();
        try {
            statistics.put("from_article_id", fromArticleId);
            statistics.put("from_video_id", fromVideoId);
            int duration = mediaPlayer.getDuration();
            long playingTime = System.currentTimeMillis() - playStartTime;
            // Elapsed time is capped at the duration when one is known: duration 60000 and elapsed
            // 75000 report 60000, while a duration of 0 or less leaves 75000.
            statistics.put("video_playingtime",
                    (playingTime > duration && duration > 0) ? duration : playingTime);
            if (mediaPlayer.isPlaying()) {
                int progress = mediaPlayer.getCurrentPosition();
                statistics.put("video_progress", (progress > duration) ? duration : progress);
            } else {
                statistics.put("video_progress", duration);
            }
        } catch (Exception e) {
        }
        // If a player query throws, the object holds only the fields put before it.
        return statistics;
    }
}
