/*
 * Chooses the action bar height by screen size and orientation, then places the content panel
 * beneath the bar so that it fills the rest of the height.
 */
package com.lormetix.coreDCLApp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_webviewlayout {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Over 6.5 the bar is always 64 scaled units; otherwise it is 56 when portrait and 48 when not.
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("actionbar").vw.setHeight((int) ((64.0 * scale)));

} else {
if (String.valueOf(LayoutBuilder.isPortrait()).equals(String.valueOf("true"))) {
views.get("actionbar").vw.setHeight((int) ((56.0 * scale)));

} else {
views.get("actionbar").vw.setHeight((int) ((48.0 * scale)));

}
}
// The panel's top and height depend on the bar height set above; with scale 3, portrait and height
// 1920, the bar is 168 tall and the panel is 1752 tall.
views.get("pcontent").vw.setTop((views.get("actionbar").vw.getTop() + (views.get("actionbar").vw.getHeight())));
views.get("pcontent").vw.setHeight((int)(((height *  1) - ((views.get("actionbar").vw.getTop() + views.get("actionbar").vw.getHeight())))));
}
}
