/*
 * Pairs a topic with the status of an operation on it, so a list can carry each topic together
 * with its outcome; both fields start as null and are set and read through plain accessors.
 */
package com.milato.hzsmartapp.entity;

import com.milato.hzsmartapp.common.Type;

import java.io.Serializable;

/**
 * 话题的操作结果(返回列表用)
 */
public class OperateTopicEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Type.OperateStatus status;
    private TopicEntity entity;

    public Type.OperateStatus getStatus() {
        return status;
    }

    public void setStatus(Type.OperateStatus status) {
        this.status = status;
    }

    public TopicEntity getEntity() {
        return entity;
    }

    public void setEntity(TopicEntity entity) {
        this.entity = entity;
    }
}
