/*
 * Builds a fixed sample floor plan as a list of two DrawInfo rooms. Each room is a four-corner
 * rectangle given in a 500 by 400 reference space, which HouseImageView scales to its own size.
 * Index 0 yields room type "11" with checkPositionQuestion "0", and index 1 yields room type "13"
 * with "1", so HouseImageView draws the first green and the second red. Each call returns a new
 * list of new objects, so callers can change them freely.
 */
package com.jalmetec.img;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型图信息数据
 *
 */
public class FlakeData {

    public static List<DrawInfo> getDrawInfoList() {

        List<DrawInfo> drawInfoList = new ArrayList<>();
        // The outer index picks which room is built, and each pass gets its own point list, so the
        // rooms share no points.
        for (int i = 0; i < 2; i++) {
            DrawInfo drawInfo = new DrawInfo();
            List<RoomPoint> roomPointList = new ArrayList<>();
            RoomPoint roomPoint;
            if (i == 0) {
                //0
                drawInfo.setCheckPositionQuestion("0");
                drawInfo.setRoomTypeId("11");
                drawInfo.setRoomTypeName("厨房");
                // Corners are added clockwise from top-left, (69,148), (130,148), (130,257),
                // (69,257), and HouseImageView joins them in this order into a closed rectangle.
                for (int j = 0; j < 4; j++) {
                    roomPoint = new RoomPoint();
                    if (j == 0) {
                        roomPoint.setX(69);
                        roomPoint.setY(148);
                    } else if (j == 1) {
                        roomPoint.setX(130);
                        roomPoint.setY(148);
                    } else if (j == 2) {
                        roomPoint.setX(130);
                        roomPoint.setY(257);
                    } else {
                        roomPoint.setX(69);
                        roomPoint.setY(257);
                    }
                    roomPointList.add(roomPoint);
                }
                drawInfo.setRoomPointList(roomPointList);
            } else if (i == 1) {
                //1
                drawInfo.setCheckPositionQuestion("1");
                drawInfo.setRoomTypeId("13");
                drawInfo.setRoomTypeName("客厅");
                // Same clockwise order for the second rectangle, which is 119 wide and 150 tall in
                // reference units.
                for (int j = 0; j < 4; j++) {
                    roomPoint = new RoomPoint();
                    if (j == 0) {
                        roomPoint.setX(137);
                        roomPoint.setY(111);
                    } else if (j == 1) {
                        roomPoint.setX(256);
                        roomPoint.setY(111);
                    } else if (j == 2) {
                        roomPoint.setX(256);
                        roomPoint.setY(261);
                    } else {
                        roomPoint.setX(137);
                        roomPoint.setY(261);
                    }
                    roomPointList.add(roomPoint);
                }
                drawInfo.setRoomPointList(roomPointList);
            }
            drawInfoList.add(drawInfo);
        }

        return drawInfoList;
    }

}
