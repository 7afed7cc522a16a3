/*
 * Creates files under SmartCar/lock and SmartCar/sport beneath Config.SDCARD_ROOT: two images, a
 * video and a text file. It marks jump.png as chosen earlier, asks the presenter for image files
 * only, and captures the list it passes to showFileList. The checks cover the count, the type of
 * each entry, its selection flag and whether its path exists.
 */
package com.milato.hzsmartapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.FileListConstract;
import com.milato.hzsmartapp.entity.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Picking media for a topic (D11): the DVR folders under SmartCar are scanned for one file type,
 * and files chosen before come back marked.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class FileListPresenterTest {

    private ArrayList<FileEntity> shown;

    @Test
    public void imagesOfTheDvrFoldersAreListedAndEarlierChoicesMarked() throws IOException {
        File lock = new File(Config.SDCARD_ROOT + "SmartCar" + File.separator + "lock");
        File sport = new File(Config.SDCARD_ROOT + "SmartCar" + File.separator + "sport");
        lock.mkdirs();
        sport.mkdirs();
        // The upper-case extension is expected to count as an image, so extension matching must
        // ignore case.
        write(new File(lock, "crash.JPG"));
        write(new File(sport, "jump.png"));
        write(new File(sport, "jump.mp4"));
        write(new File(sport, "notes.txt"));

        // Only the name is set, so an earlier choice is expected to be recognised by name alone.
        FileEntity chosen = new FileEntity();
        chosen.setName("jump.png");
        ArrayList<FileEntity> chosenBefore = new ArrayList<>();
        chosenBefore.add(chosen);

        FileListPresenter presenter = new FileListPresenter(new FileListConstract.IView() {
            @Override
            public void showFileList(ArrayList<FileEntity> fileList) {
                shown = fileList;
            }
        });
        presenter.getMediaList(chosenBefore, "SmartCar", Type.FileType.Img);

        // Two means crash.JPG and jump.png, with jump.mp4 and notes.txt left out.
        assertEquals(2, shown.size());
        for (FileEntity entity : shown) {
            assertEquals(Type.FileType.Img, entity.getType());
            // Each entry is selected exactly when it is jump.png, and every other entry must stay
            // unselected.
            assertEquals(entity.getName().equals("jump.png"), entity.isSelected());
            assertTrue(new File(entity.getPath()).exists());
        }
    }

    /**
     * Writes one byte, so each file exists and is not empty.
     */
    private static void write(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(1);
        out.close();
    }
}
