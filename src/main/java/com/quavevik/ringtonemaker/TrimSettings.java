package com.quavevik.ringtonemaker;

/**
 * The trim state that QuaveVikConvert keeps across a configuration change: the video and the
 * range in milliseconds.
 */
public class TrimSettings {
    private String videoPath;
    private int startTime, endTime;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
