package com.milato.hzsmartapp.jni;

/**
 * Runs ffmpeg command lines in the native ffmpeg library (libffmpeg-cmd), one at a time, on a
 * worker thread. While it writes the output the library calls onProgress with the seconds done;
 * the listener gets them as a share of the duration given to exec, then success or failure.
 */
public class FFmpegCmd {
    private static boolean isLoadLibrary = false;
    private static OnCmdExecListener sListener = null;
    private static long sDuration = 0;

    public interface OnCmdExecListener {
        void onSuccess();

        void onFailure();

        void onProgress(float progress);
    }

    public static void exec(final String[] cmds, final long duration, final OnCmdExecListener listener) {
        new Thread() {
            @Override
            public void run() {
                int ret;
                // The library runs one command at a time, and the progress up-calls go to the
                // listener of the command that runs now.
                synchronized (FFmpegCmd.class) {
                    loadLibrary();
                    sListener = listener;
                    sDuration = duration;
                    ret = FFmpegCmd.run(cmds);
                    sListener = null;
                }
                if (ret == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }.start();
    }

    private static void loadLibrary() {
        if (!isLoadLibrary) {
            System.loadLibrary("ffmpeg-cmd");
            isLoadLibrary = true;
        }
    }

    // Called by the library: seconds of output written so far.
    private static void onProgress(float seconds) {
        if (sListener != null && sDuration > 0) {
            sListener.onProgress(Math.min(1f, seconds / sDuration));
        }
    }

    // Returns 0 when the command ran to its end.
    private static native int run(String[] cmds);
}
