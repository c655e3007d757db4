// Part of the MPAndroidChart stand-in (served by no registry; see AxisBase): only the members the app calls.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";
    private float x;
    private float y;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
}
