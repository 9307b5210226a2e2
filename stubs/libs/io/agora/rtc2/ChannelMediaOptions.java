/* Stand-in for the Agora voice SDK's ChannelMediaOptions (io.agora.rtc2): the options this app sets. */
package io.agora.rtc2;

public class ChannelMediaOptions {

    public int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
