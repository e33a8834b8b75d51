package com.jalmetec.img;

/**
 * 户型图区域的一个顶点, in the 500×400 reference frame that HouseImageView scales to the view.
 */
public class RoomPoint {
    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
