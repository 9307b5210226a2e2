/* Stand-in for the Agora voice SDK's Constants (io.agora.rtc2): the values this app names. */
package io.agora.rtc2;

public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_RECONNECTING = 4;
    public static final int CONNECTION_STATE_FAILED = 5;
}
