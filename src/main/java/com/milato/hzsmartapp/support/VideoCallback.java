package com.milato.hzsmartapp.support;

/**
 * A base class with empty playback hooks for time, finish, error and buffering, so subclasses
 * override only the events they need.
 */
public abstract class VideoCallback {

    public void onTimeChange(long total, long cur) {

    }

    public void onVideoFinish() {

    }

    public void onVideoError() {

    }

    public void onVideoBuffering() {

    }

    public void onTimeChanged() {

    }
}
