/*
 * Runs a local HttpServer as a DVR whose Config.cgi answers a from=0 query with two files and any
 * other query with one, while recording each query string. CameraCommand is pointed at that server
 * before each test, and the server is stopped after it. The test pages through the listing with
 * FileBrowser, checks the query sent and the parsed FileNode fields, and then sends one downloaded
 * photo through FileNodeDao to insert it, query it by list type and delete it.
 */
package com.obririx.utils.database.dao;

import android.app.Application;

import com.obririx.entity.FileNode;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.FileBrowser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * B9: the DVR's file list (Config.cgi dir answer) is read page by page into FileNodes, and a
 * downloaded file is recorded in FileNodeDao under its name, list type and local path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvrFileRecordTest {

    private HttpServer server;
    /**
     * Each request's query string in arrival order, so the test can check the exact query
     * FileBrowser built.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void startDvr() throws IOException {
        // Port 0 makes the server take a free port; the port it got is put into the camera address
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cgi-bin/Config.cgi", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                queries.add(query);
                // With a page size of 2, the first page is full and the second holds one file,
                // which is what makes the browser report the listing complete.
                String files = query.contains("from=0")
                        ? file("/SD/Normal/F/FILE0001.MP4", "mp4", 2048) + file("/SD/Photo/IMG0002.JPG", "JPG", 512)
                        : file("/SD/Log/sys.txt", "txt", 64);
                // Each answer wraps its file entries in a DCIM element and declares its exact byte
                // length before writing the body.
                byte[] body = ("<DCIM>" + files + "</DCIM>").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // The camera address includes the port, so the URLs built from getCameraIp() reach this
        // server.
        CameraCommand.setCameraIp("127.0.0.1:" + server.getAddress().getPort());
    }

    private static String file(String name, String format, int size) {
        return "<file><name>" + name + "</name><format>" + format + "</format><size>" + size
                + "</size><attr>RW</attr><time>2020-05-06 07:08:09</time></file>";
    }

    @After
    public void stopDvr() {
        server.stop(0);
    }

    @Test
    public void listsDvrFilesPageByPageAndRecordsTheDownload() throws Exception {
        FileBrowser browser = new FileBrowser(new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 2);

        int next = browser.retrieveFileList(1, "DCIM", FileNode.Format.all, 0);
        assertEquals("action=dir&property=DCIM&format=all&count=2&from=0&camid=1", queries.get(0));
        // The next start index is the 0 asked for plus the 2 files received.
        assertEquals(2, next);
        assertFalse(browser.isCompleted());
        FileNode video = browser.getFileList().get(0);
        FileNode photo = browser.getFileList().get(1);
        assertEquals("/SD/Normal/F/FILE0001.MP4", video.mName);
        assertEquals(FileNode.Format.mp4, video.mFormat);
        assertEquals(2048, video.mSize);
        assertEquals(FileNode.Format.jpg, photo.mFormat);
        assertEquals("2020-05-06 07:08:09", photo.mTime);

        // The second page returns a single file, fewer than the page size of 2, so the next index
        // is 2 + 1 = 3 and the browser marks itself complete.
        next = browser.retrieveFileList(1, "DCIM", FileNode.Format.all, next);
        assertEquals(3, next);
        assertTrue(browser.isCompleted());
        // The "txt" format string is read as Format.all.
        assertEquals(FileNode.Format.all, browser.getFileList().get(0).mFormat);

        Application context = RuntimeEnvironment.getApplication();
        FileNodeDao dao = FileNodeDao.getInstance(context);
        // The local path and list type are set on the node before it is stored.
        photo.downFilePath = context.getFilesDir() + "/sport/IMG0002.JPG";
        photo.listType = "LIST_TYPE_SPORT";
        // Checked first so that the true result afterwards can only come from this insert.
        assertFalse(dao.fileExists(photo));
        dao.insert(photo);
        assertTrue(dao.fileExists(photo));
        List<FileNode> sport = dao.queryByListType("LIST_TYPE_SPORT");
        assertEquals(1, sport.size());
        assertEquals("/SD/Photo/IMG0002.JPG", sport.get(0).mName);
        assertEquals(FileNode.Format.jpg, sport.get(0).mFormat);
        // A different list type must not return the photo.
        assertEquals(0, dao.queryByListType("LIST_TYPE_LOCK").size());

        // The delete takes the remote file name, not the node.
        dao.delete(photo.mName);
        assertFalse(dao.fileExists(photo));
    }
}
