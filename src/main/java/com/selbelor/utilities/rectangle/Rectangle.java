package com.selbelor.utilities.rectangle;

public class Rectangle {

    int mLeft, mTop, mRight, mBottom;

    /**
     * With aIsSize the third and fourth values are the width and height, else the right and
     * bottom edges. The right and bottom edges lie outside the rectangle.
     */
    public Rectangle(int aX, int aY, int aWidth, int aHeight, boolean aIsSize) {
        mLeft = aX;
        mTop = aY;
        mRight = aIsSize ? aX + aWidth : aWidth;
        mBottom = aIsSize ? aY + aHeight : aHeight;
    }

    public boolean contains(int aX, int aY) {
        return aX >= mLeft && aX < mRight && aY >= mTop && aY < mBottom;
    }
}
