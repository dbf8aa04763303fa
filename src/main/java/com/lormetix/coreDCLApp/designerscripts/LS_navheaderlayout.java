/*
 * Only on screens over 6.5, insets the header title and subtitle by 24 scaled units on each side
 * of panel1's current width; smaller screens keep their existing positions.
 */
package com.lormetix.coreDCLApp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_navheaderlayout {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("lblnavheadtitle").vw.setLeft((int) ((24.0* scale)));
// For example, with panel1 width 600 and scale 2, the left edge is 48 and the width is 600 - 48 -
// 48 = 504.
views.get("lblnavheadtitle").vw.setWidth((int) (((views.get("panel1").vw.getWidth()) - (24.0* scale) - (24.0* scale))));
views.get("lblnavheadsubtitle").vw.setLeft((int) ((24.0* scale)));
views.get("lblnavheadsubtitle").vw.setWidth((int) (((views.get("panel1").vw.getWidth()) - (24.0* scale) - (24.0* scale))));
}
}
}
