/*
 * Downloads the recorder's menu XML on a background thread and parses each menu element into a
 * CameraMenuEntity keyed by its title in the static map. If the map then has entries, an EventBus
 * event tagged ON_CAMERA_MENU_PARSE_FINISH is posted from onPostExecute on the main thread.
 * Readers look up the map after that event. parse never clears the map, so entries from an earlier
 * download remain unless a menu with the same title replaces them.
 */
package com.obririx.utils.net;

import android.os.AsyncTask;

import com.obririx.entity.CameraMenuEntity;

import org.simple.eventbus.EventBus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 记录仪菜单（http://ip/cammenu.xml）：每个 menu 是一个可设置的项，
 * id 为设置时的属性名，title 为 map 的键，item 的 id 为可选的值
 * <pre>
 * &lt;camera&gt;&lt;menu id="LoopingVideo" title="LoopingVideo"&gt;&lt;item id="1MIN"&gt;1 min&lt;/item&gt;&lt;/menu&gt;&lt;/camera&gt;
 * </pre>
 */
public class CameraMenuCommand {

    public static final String LOOPING_VIDEO = "LoopingVideo";
    public static final String VIDEO_RESOLUTION = "VideoRes";

    public static final String PARAM_ON = "ON";
    public static final String PARAM_OFF = "OFF";
    public static final String PARAM_ENABLE = "ENABLE";
    public static final String PARAM_DISABLE = "DISABLE";

    /**
     * 解析好的菜单，键为 menu 的 title；解析完成后发出 ON_CAMERA_MENU_PARSE_FINISH
     */
    public static Map<String, CameraMenuEntity> map = new ConcurrentHashMap<>();

    /**
     * Uses THREAD_POOL_EXECUTOR, so the download does not wait behind other AsyncTasks on the
     * default serial executor.
     */
    public static void getCameraMenuXML() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    String xml = CameraCommand.sendRequest(new URL("http://" + CameraCommand.getCameraIp() + "/cammenu.xml"));
                    // A failed send, which gives a null reply, or any parse exception yields
                    // false, and then no event is posted.
                    return xml != null && parse(xml);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean parsed) {
                if (parsed) {
                    // Only the tag identifies the event; the payload carries no data.
                    EventBus.getDefault().post("", "ON_CAMERA_MENU_PARSE_FINISH");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static boolean parse(String xml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        // getElementsByTagName matches every descendant menu, and items are likewise collected
        // from all descendants of each menu.
        NodeList menus = document.getElementsByTagName("menu");
        for (int i = 0; i < menus.getLength(); i++) {
            Element menu = (Element) menus.item(i);
            CameraMenuEntity entity = new CameraMenuEntity();
            entity.setTitle(menu.getAttribute("title"));
            entity.setRequestField(menu.getAttribute("id"));
            ArrayList<CameraMenuEntity.Params> params = new ArrayList<>();
            NodeList items = menu.getElementsByTagName("item");
            for (int j = 0; j < items.getLength(); j++) {
                Element item = (Element) items.item(j);
                CameraMenuEntity.Params param = new CameraMenuEntity.Params();
                param.setId(item.getAttribute("id"));
                // The text is the label to show; the id attribute is the value to send when
                // setting this menu.
                param.setValue(item.getTextContent());
                params.add(param);
            }
            entity.setParams(params);
            // A later menu with the same title replaces the earlier entry.
            map.put(entity.getTitle(), entity);
        }
        // True whenever the map is non-empty, which includes entries left from a previous call
        // even if this XML had no menu.
        return !map.isEmpty();
    }
}
