package com.obririx.entity;

import android.support.annotation.NonNull;

import java.io.Serializable;

/***
 * 事件实体
 *
 */
public class EventEntity implements Comparable<EventEntity>, Serializable {

    private long modifytime;
    private String batchId;
    private AlarmData data;

    /**
     * These three unread flags are independent. No setter changes any of the others.
     */
    private boolean isUnRead;
    private boolean isSetUnReadStatus;
    private boolean isStartToSetUnReadStatus;


    public long getModifytime() {
        return modifytime;
    }

    public void setModifytime(long modifytime) {
        this.modifytime = modifytime;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public AlarmData getData() {
        return data;
    }

    public void setData(AlarmData data) {
        this.data = data;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setUnRead(boolean unRead) {
        isUnRead = unRead;
    }

    public boolean isSetUnReadStatus() {
        return isSetUnReadStatus;
    }

    public void setSetUnReadStatus(boolean setUnReadStatus) {
        isSetUnReadStatus = setUnReadStatus;
    }

    public boolean isStartToSetUnReadStatus() {
        return isStartToSetUnReadStatus;
    }

    public void setStartToSetUnReadStatus(boolean startToSetUnReadStatus) {
        isStartToSetUnReadStatus = startToSetUnReadStatus;
    }

    @Override
    public int compareTo(@NonNull EventEntity eventEntity) {
        // Sorts newest first: a larger data time comes earlier. If this time is 100 and the other
        // is 200, the result is 100, so this event sorts after the other.
        if (data != null && eventEntity.data != null) {
            return (int) (eventEntity.data.getTime() - data.getTime());
        }
        // When either side has no data, the result is 0, so such events compare equal to every
        // other event.
        return 0;
    }
}
