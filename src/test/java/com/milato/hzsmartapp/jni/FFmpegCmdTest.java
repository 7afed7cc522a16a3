/*
 * Runs a trim command through FFmpegCmd.exec on a small file in a temporary folder and blocks on a
 * latch until the listener hears success or failure. The listener records every callback in order,
 * so the test can check both the sequence of reports and the bytes written to the output path.
 */
package com.milato.hzsmartapp.jni;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FFmpegCmdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The trim command EditorVideoActivity builds: its output is written and the listener hears progress, then success.
    @Test
    public void trimCommandWritesItsOutputAndReportsCompletion() throws Exception {
        File input = tmp.newFile("picked.mp4");
        // Only eight bytes are written, and the last assertion expects the output to hold exactly
        // these bytes.
        Files.write(input.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // The cache subfolder does not exist yet, so writing this path needs its parent folder
        // created first.
        File output = new File(tmp.getRoot(), "cache/milato_media.mp4");
        CmdList cmd = new CmdList();
        cmd.append("ffmpeg").append("-y");
        // Worked numbers: the start is 0.2 * 15 + 20 = 23 seconds and the length is (0.6 - 0.2) *
        // 15, about 6 seconds, both appended as floats.
        cmd.append("-ss").append(0.2f * 15 + 20).append("-t").append((0.6f - 0.2f) * 15).append("-accurate_seek");
        cmd.append("-i").append(input.getPath()).append("-f").append("mp4").append(output.getPath());

        // Callbacks may arrive on another thread, so the list is synchronized and the latch marks
        // the end.
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(1);
        FFmpegCmd.exec(cmd.toArray(new String[cmd.size()]), 100, new FFmpegCmd.OnCmdExecListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
                done.countDown();
            }

            @Override
            public void onFailure() {
                heard.add("failure");
                done.countDown();
            }

            @Override
            public void onProgress(float progress) {
                // Rounding to whole percent keeps the recorded text exact despite float noise.
                heard.add("progress " + Math.round(progress * 100));
            }
        });

        // A false result here means neither onSuccess nor onFailure fired within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Exactly one progress report must come before success, and nothing may come after it.
        assertEquals("[progress 6, success]", heard.toString());
        assertArrayEquals(Files.readAllBytes(input.toPath()), Files.readAllBytes(output.toPath()));
    }
}
