package com.renlenor.checkhouse.bean;

/**
 * 功能描述：交付问题查询(assignRoomTask)的返回。No field of it is read.
 */
public class AssignRoomTaskBean {
}
