/*
 * Sets the toolbar height by orientation and screen size, then stacks the tab layout under the
 * toolbar and the pager under the tabs, so the pager fills the remaining height.
 */
package com.lormetix.coreDCLApp.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pagelayout {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
if (BA.ObjectToBoolean(String.valueOf((!LayoutBuilder.isPortrait())))) {
views.get("toolbar").vw.setHeight((int) ((48.0 * scale)));

} else {
views.get("toolbar").vw.setHeight((int) ((56.0 * scale)));

}
// This check comes after the orientation choice, so on screens over 6.5 it replaces the 48 or 56
// with 64.
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("toolbar").vw.setHeight((int) ((64.0 * scale)));

}
views.get("tablayout").vw.setTop((views.get("toolbar").vw.getTop() + (views.get("toolbar").vw.getHeight())));
views.get("vp").vw.setTop((views.get("tablayout").vw.getTop() + (views.get("tablayout").vw.getHeight())));

// The tab layout keeps its own height; only its top moves, and the pager takes whatever space is
// left below it.
views.get("vp").vw.setHeight((int)(((height*1) - ((views.get("tablayout").vw.getTop() + views.get("tablayout").vw.getHeight())))));
}
}
