/*
 * Extends BaseView with the outcome pair for getAssignRoomTask: the AssignRoomTaskBean result, or
 * an error message string.
 */
package com.renlenor.checkhouse.ui.mvpview;

import com.renlenor.checkhouse.base.BaseView;
import com.renlenor.checkhouse.bean.AssignRoomTaskBean;

public interface AssignRoomTaskView extends BaseView {
    void getAssignRoomTaskSuccess(AssignRoomTaskBean assignRoomTaskBean);

    void getAssignRoomTaskError(String msg);
}
