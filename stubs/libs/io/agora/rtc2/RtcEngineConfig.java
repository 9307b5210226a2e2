/* Stand-in for the Agora voice SDK's RtcEngineConfig (io.agora.rtc2): what RtcEngine.create reads. */
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mAreaCode;

    public static class AreaCode {
        public static final int AREA_CODE_GLOB = 1;
    }
}
