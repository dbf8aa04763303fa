/*
 * Sizes the action bar by screen size and orientation, fills the space below it with the content
 * panel, and then pins the cancel and complete buttons near the bottom edge.
 */
package com.lormetix.coreDCLApp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tasklayout {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// On screens over 6.5 the bar is 64 scaled units tall; otherwise it is 56 in portrait and 48 in
// landscape.
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("actionbar").vw.setHeight((int) ((64.0 * scale)));

} else {
if (String.valueOf(LayoutBuilder.isPortrait()).equals(String.valueOf("true"))) {
views.get("actionbar").vw.setHeight((int) ((56.0 * scale)));

} else {
views.get("actionbar").vw.setHeight((int) ((48.0 * scale)));

}
}
views.get("pcontent").vw.setTop((views.get("actionbar").vw.getTop() + (views.get("actionbar").vw.getHeight())));
views.get("pcontent").vw.setHeight((int)((height * 1) - (((views.get("actionbar").vw.getTop() + views.get("actionbar").vw.getHeight())))));
// Each button keeps its own height and sits 10 scaled units above the bottom; with height 1280, a
// button height of 100 and scale 2, the top is 1160.
views.get("cmdcancel").vw.setTop((int) (((height *  1.0) - (views.get("cmdcancel").vw.getHeight() )- (10.0 * scale))));
views.get("cmdcomplete").vw.setTop((int) (((height *  1.0) - (views.get("cmdcomplete").vw.getHeight() )- (10.0 * scale))));
}
}
