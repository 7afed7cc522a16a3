package com.milato.hzsmartapp.jni;

import java.util.ArrayList;

/**
 * An ffmpeg command line built one argument at a time, e.g.
 * new CmdList().append("ffmpeg").append("-ss").append(2.5f).
 */
public class CmdList extends ArrayList<String> {

    public CmdList append(String arg) {
        add(arg);
        return this;
    }

    public CmdList append(float arg) {
        add(String.valueOf(arg));
        return this;
    }
}
