package cn.allezo.camera.device.entity;

/**
 * 记录仪回放文件信息：VideoState 为 "0" 成功，"-2" 打开文件失败，"-3" 获取信息失败，"-4" 其他失败
 */
public class VideoInfo {
    public String VideoState;
    public String VideoWidth;
    public String VideoHeight;
}
