package com.fenlelix.chat.pix.pix;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

/**
 * What Pix is started with: the request code its result comes back on, how many items may be
 * picked, which camera to ask for, whether videos may be recorded and picked, the longest video,
 * and the screen orientation (an ActivityInfo.SCREEN_ORIENTATION_* value). Travels in the Intent.
 */
public class Options implements Serializable {
    private int requestCode = 0;
    private int count = 1;
    private boolean frontfacing = false;
    private boolean excludeVideos = false;
    private int videoDurationLimitinSeconds = 40;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getCount() {
        return count;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isFrontfacing() {
        return frontfacing;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public boolean isExcludeVideos() {
        return excludeVideos;
    }

    public Options setExcludeVideos(boolean excludeVideos) {
        this.excludeVideos = excludeVideos;
        return this;
    }

    public int getVideoDurationLimitinSeconds() {
        return videoDurationLimitinSeconds;
    }

    public Options setVideoDurationLimitinSeconds(int videoDurationLimitinSeconds) {
        this.videoDurationLimitinSeconds = videoDurationLimitinSeconds;
        return this;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }
}
