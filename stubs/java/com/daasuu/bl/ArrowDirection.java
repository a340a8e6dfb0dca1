// Stand-in for the BubbleLayout library (com.daasuu:BubbleLayout), which the registry does not
// serve: the side (and place on it) of a bubble's arrow.
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM,
    LEFT_CENTER, RIGHT_CENTER, TOP_CENTER, BOTTOM_CENTER,
    TOP_RIGHT, BOTTOM_RIGHT
}
