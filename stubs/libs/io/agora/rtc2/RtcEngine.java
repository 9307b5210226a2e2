/*
 * Stand-in for the Agora voice SDK's RtcEngine (io.agora.rtc2): the served SDK needs native libraries that can't run
 * here. Engines made in one process meet in a channel by its name; each hears the others (no real audio is carried).
 * Callbacks go to the config's event handler on the main looper, and stop once the engine is destroyed.
 */
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class RtcEngine {

    /**
     * These error numbers are this stub's own; in the SDK's numbering, 1 and 2 mean a general
     * failure and an invalid argument.
     */
    private static final int ERR_DESTROYED = 1;
    private static final int ERR_IN_CHANNEL = 2;
    /** onUserOffline reason: the user left the channel. */
    private static final int USER_OFFLINE_QUIT = 0;

    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private volatile boolean destroyed;
    private int connectionState = Constants.CONNECTION_STATE_DISCONNECTED;
    private boolean muted;
    private String channel;
    private int uid;
    private long joinedAt;
    private ChannelMediaOptions options;
    /** Remote uids whose first audio this engine has had. */
    private final Set<Integer> heard = new HashSet<>();

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    /**
     * Reads only the event handler from the config and never throws, whereas the SDK's create
     * checks the config and declares Exception.
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        current = new RtcEngine(config);
        return current;
    }

    /** Releases the engine made last by create(): it leaves its channel and reports nothing more. */
    public static synchronized void destroy() {
        if (current != null) {
            current.leave();
            current.destroyed = true;
            current = null;
        }
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case ERR_DESTROYED:
                return "The engine is destroyed";
            case ERR_IN_CHANNEL:
                return "The engine is already in a channel";
            default:
                return "Unknown error " + error;
        }
    }

    /** The stand-in carries no sound, so profiles and scenarios change nothing. */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile) {
        return 0;
    }

    public int setAudioScenario(int scenario) {
        return 0;
    }

    /** The token is not checked. Returns 0, or a negative error for getErrorDescription. */
    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        synchronized (RtcEngine.class) {
            if (destroyed) return -ERR_DESTROYED;
            if (channel != null) return -ERR_IN_CHANNEL;
            this.channel = channelName;
            // A uid of 0 is kept as 0 here, whereas the SDK assigns a uid itself and reports it in
            // onJoinChannelSuccess.
            this.uid = uid;
            this.options = options;
            joinedAt = SystemClock.elapsedRealtime();
            setState(Constants.CONNECTION_STATE_CONNECTING);
            setState(Constants.CONNECTION_STATE_CONNECTED);
            // Elapsed is always 0 here, while the SDK reports the time the join took.
            post(this, h -> h.onJoinChannelSuccess(channelName, uid, 0));
            List<RtcEngine> members = channels.computeIfAbsent(channelName, name -> new ArrayList<>());
            for (RtcEngine other : members) {
                int elapsed = other.elapsed();
                int otherUid = other.uid;
                post(other, h -> h.onUserJoined(uid, elapsed));
                post(this, h -> h.onUserJoined(otherUid, 0));
            }
            members.add(this);
            for (RtcEngine other : members) {
                sendFirstAudio(this, other);
                sendFirstAudio(other, this);
            }
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            leave();
        }
        return 0;
    }

    /** Muted, the others get no audio from this engine; unmuted again, audio reaches whoever has not heard it yet. */
    public int muteLocalAudioStream(boolean muted) {
        synchronized (RtcEngine.class) {
            this.muted = muted;
            if (channel != null) {
                int ownUid = uid;
                for (RtcEngine other : channels.get(channel)) {
                    if (other == this) continue;
                    post(other, h -> h.onUserMuteAudio(ownUid, muted));
                    sendFirstAudio(this, other);
                }
            }
        }
        return 0;
    }

    public int getConnectionState() {
        synchronized (RtcEngine.class) {
            return connectionState;
        }
    }

    public long getCurrentMonotonicTimeInMs() {
        return SystemClock.elapsedRealtime();
    }

    private void leave() {
        if (channel == null) return;
        List<RtcEngine> members = channels.get(channel);
        members.remove(this);
        if (members.isEmpty()) channels.remove(channel);
        int ownUid = uid;
        for (RtcEngine other : members) {
            other.heard.remove(ownUid);
            post(other, h -> h.onUserOffline(ownUid, USER_OFFLINE_QUIT));
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        post(this, h -> h.onLeaveChannel(stats));
        setState(Constants.CONNECTION_STATE_DISCONNECTED);
        heard.clear();
        channel = null;
    }

    private void setState(int state) {
        connectionState = state;
        // Every state change reports reason 0 here, while the SDK gives a reason that fits each
        // change.
        post(this, h -> h.onConnectionStateChanged(state, 0));
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private static void sendFirstAudio(RtcEngine from, RtcEngine to) {
        if (from == to || from.muted || !to.options.autoSubscribeAudio || !to.heard.add(from.uid)) return;
        int fromUid = from.uid;
        int elapsed = to.elapsed();
        post(to, h -> {
            h.onFirstRemoteAudioFrame(fromUid, elapsed);
            h.onFirstRemoteAudioDecoded(fromUid, elapsed);
        });
    }

    private static void post(RtcEngine engine, Consumer<IRtcEngineEventHandler> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!engine.destroyed && engine.handler != null) event.accept(engine.handler);
        });
    }
}
