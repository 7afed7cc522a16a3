/*
 * Represents one recorder file and doubles as an ORMLite row in the file_node table. A node is
 * built in one of two ways: parsed from an XML file entry, when the base constructor calls
 * parseNode, or filled directly from stored values. The annotated fields persist path, format,
 * size, attributes, time and download bookkeeping. The plain fields hold in-memory list state such
 * as selection, cancel and progress. compareTo orders nodes by time, then by path.
 */
package com.obririx.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.obririx.utils.net.FileBrowserModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;

/**
 * 记录仪上的一个文件（字段不设初值：父类构造时 parseNode 先于初值运行），也是已下载文件的本地记录（FileNodeDao）
 * 列表中的条目形如 &lt;file&gt;&lt;name&gt;/SD/Normal/F/a.MP4&lt;/name&gt;&lt;format&gt;mp4&lt;/format&gt;
 * &lt;size&gt;1024&lt;/size&gt;&lt;attr&gt;RW&lt;/attr&gt;&lt;time&gt;2019-01-02 10:11:12&lt;/time&gt;&lt;/file&gt;
 */
@DatabaseTable(tableName = "file_node")
public class FileNode extends FileBrowserNode implements Comparable<FileNode> {

    /**
     * all is also the fallback for unrecognised formats. Matching against these names ignores
     * case, so MP4 maps to mp4.
     */
    public enum Format {
        all, jpeg, jpg, mov, mp4
    }

    /**
     * ORMLite assigns this on insert; a node parsed from XML keeps the int default of 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    // 记录仪上的路径，下载地址为 http://ip + mName
    @DatabaseField(columnName = "name")
    public String mName;
    @DatabaseField
    public Format mFormat;
    @DatabaseField
    public int mSize;
    @DatabaseField
    public String mAttr;
    // yyyy-MM-dd HH:mm:ss
    @DatabaseField
    public String mTime;
    @DatabaseField
    public String downFilePath;
    @DatabaseField
    public String listType;
    @DatabaseField
    public String deviceName;
    @DatabaseField
    public String iotId;

    /**
     * Not persisted: selection, cancel, download and progress state exists only for the current
     * session.
     */
    public File downFile;
    public boolean mSelected;
    public boolean isCancel;
    public boolean isdownloading;
    public float progress;

    /**
     * Package-private no-argument constructor, which ORMLite needs to load rows. It passes null as
     * the node, as the value constructor does.
     */
    FileNode() throws FileBrowserModel.ModelException {
        super(null);
    }

    public FileNode(Node node) throws FileBrowserModel.ModelException {
        super(node);
    }

    public FileNode(String name, Format format, int size, String time, String downFilePath,
                    String listType, String deviceName, String iotId) throws FileBrowserModel.ModelException {
        super(null);
        // Rejects a null name, the same rule parseNode applies to parsed entries.
        if (name == null) {
            throw new FileBrowserModel.ModelException("file without name");
        }
        this.mName = name;
        this.mFormat = format;
        this.mSize = size;
        this.mTime = time;
        this.downFilePath = downFilePath;
        this.listType = listType;
        this.deviceName = deviceName;
        this.iotId = iotId;
    }

    @Override
    protected void parseNode(Node node) throws FileBrowserModel.ModelException {
        // Set before the loop, so an entry with no format element, or with an unrecognised one,
        // stays all.
        mFormat = Format.all;
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            String value = child.getTextContent().trim();
            // Children with other names fall through the switch and are ignored. This includes
            // whitespace text nodes between tags, whose name is #text.
            switch (child.getNodeName()) {
                case "name":
                    mName = value;
                    break;
                case "format":
                    // 不认识的格式（如日志文件）归为 all
                    for (Format format : Format.values()) {
                        // The loop has no break, so every constant is tested. The names are
                        // distinct, so at most one matches; value MOV leaves mov.
                        if (format.name().equalsIgnoreCase(value)) {
                            mFormat = format;
                        }
                    }
                    break;
                case "size":
                    try {
                        // A non-numeric size, or one beyond int range, aborts the whole entry with
                        // a ModelException.
                        mSize = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        throw new FileBrowserModel.ModelException("bad size: " + value);
                    }
                    break;
                case "attr":
                    mAttr = value;
                    break;
                case "time":
                    mTime = value;
                    break;
            }
        }
        // Checked only after all children are read, so name may appear in any position within the
        // entry.
        if (mName == null) {
            throw new FileBrowserModel.ModelException("file without name");
        }
    }

    /** 列表按时间先后排列，同一时间的按路径 */
    @Override
    public int compareTo(FileNode fileNode) {
        // Times compare as strings, which follows time order only for the fixed yyyy-MM-dd
        // HH:mm:ss form. If either time is null, the order falls to the path: two nodes without
        // times sort /SD/a before /SD/b.
        int order = mTime == null || fileNode.mTime == null ? 0 : mTime.compareTo(fileNode.mTime);
        return order != 0 ? order : mName.compareTo(fileNode.mName);
    }
}
