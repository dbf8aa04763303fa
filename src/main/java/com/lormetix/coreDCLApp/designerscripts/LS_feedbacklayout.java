/*
 * Gives the action bar a height chosen by screen size and orientation, then places the content
 * panel just below it and stretches it to the bottom.
 */
package com.lormetix.coreDCLApp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_feedbacklayout {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Above a screen size of 6.5 the bar is 64 scaled units tall; below that it is 56 in portrait and
// 48 in landscape.
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("actionbar").vw.setHeight((int) ((64.0 * scale)));

} else {
if (String.valueOf(LayoutBuilder.isPortrait()).equals(String.valueOf("true"))) {
views.get("actionbar").vw.setHeight((int) ((56.0 * scale)));

} else {
views.get("actionbar").vw.setHeight((int) ((48.0 * scale)));

}
}
// This uses the bar height set above, so the order matters; a bar of 96 at top 0 on height 1000
// gives the panel top 96 and height 904.
views.get("pcontent").vw.setTop((views.get("actionbar").vw.getTop() + (views.get("actionbar").vw.getHeight())));
views.get("pcontent").vw.setHeight((int)(((height *  1) - ((views.get("actionbar").vw.getTop() + views.get("actionbar").vw.getHeight())))));
}
}
