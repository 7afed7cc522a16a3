// Stand-in for the native ffmpeg library (libffmpeg-cmd) behind FFmpegCmd: it has no codecs, so it writes the output
// the command line names (its last argument) as a copy of the first -i input, reports the -t length as done, and
// fails when an input is missing.
package com.obririx.hzboxbeta.shadows;

import com.milato.hzsmartapp.jni.FFmpegCmd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

@Implements(FFmpegCmd.class)
public class ShadowFFmpegCmd {

    @Implementation
    protected static void loadLibrary() {
    }

    @Implementation
    protected static int run(String[] cmds) {
        List<File> inputs = new ArrayList<>();
        float seconds = 0;
        for (int i = 1; i < cmds.length - 1; i++) {
            if ("-i".equals(cmds[i])) {
                inputs.add(new File(cmds[++i]));
            } else if ("-t".equals(cmds[i])) {
                seconds = Float.parseFloat(cmds[++i]);
            }
        }
        File output = new File(cmds[cmds.length - 1]);
        for (File input : inputs) {
            if (!input.isFile()) {
                return 1;
            }
        }
        try {
            if (inputs.isEmpty() || (!output.getParentFile().isDirectory() && !output.getParentFile().mkdirs())) {
                return 1;
            }
            Files.copy(inputs.get(0).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return 1;
        }
        ReflectionHelpers.callStaticMethod(FFmpegCmd.class, "onProgress", from(float.class, seconds));
        return 0;
    }
}
