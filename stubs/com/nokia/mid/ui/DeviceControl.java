/*
 * Stand-in for the Nokia UI API's DeviceControl: the phone's backlight, which this host lacks.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int aNum, int aLevel) {
    }
}
