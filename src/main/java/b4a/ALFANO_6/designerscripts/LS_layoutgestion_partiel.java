/*
 * Sizes and places the views of one screen, each looked up by name in views, using fractions of
 * the given width and height: a button strip along the bottom, a title row and image at the top,
 * and a central panel holding arrow labels, a header, a scroll view and a square panel. Many
 * values are read back through getters from views set earlier, so the order of statements matters.
 * For example, paneltableentete copies labelflechehaut's width and left, so it must come after
 * them. Every name must be a key in the map, because get returns null for a missing key and the
 * following .vw access then throws.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutgestion_partiel{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth(((Number)(1*width)).intValue());
views.get("panelsetup").vw.setHeight(((Number)(1*height*0.15)).intValue());
views.get("panelsetup").vw.setLeft(((Number)(1*width*0)).intValue());
views.get("panelsetup").vw.setTop(((Number)(1*height-(views.get("panelsetup").vw.getHeight()))).intValue());
// The panel keeps a 5% margin at each side and spans 15% to 80% of the height. At 1280x800 that
// gives left 64, width 1152, top 120 and height 520, ending 40 pixels above the strip.
views.get("panelpartiel").vw.setWidth(((Number)(1*width*0.9)).intValue());
views.get("panelpartiel").vw.setHeight(((Number)(1*height*0.65)).intValue());
views.get("panelpartiel").vw.setLeft(((Number)(1*width*0.05)).intValue());
views.get("panelpartiel").vw.setTop(((Number)(1*height*0.15)).intValue());
// Eighty percent of the panel width: 1152 * 0.8 = 921.6, which becomes 921.
views.get("labelflechehaut").vw.setWidth(((Number)(views.get("panelpartiel").vw.getWidth()*0.8)).intValue());
views.get("labelflechehaut").vw.setHeight(((Number)(1*height*0.05)).intValue());
views.get("labelflechehaut").vw.setLeft(((Number)(1*width*0)).intValue());
views.get("labelflechehaut").vw.setTop(((Number)(1*height*0)).intValue());
views.get("paneltableentete").vw.setWidth(((Number)(views.get("labelflechehaut").vw.getWidth())).intValue());
views.get("paneltableentete").vw.setHeight(((Number)(1*height*0.07)).intValue());
views.get("paneltableentete").vw.setLeft(((Number)(views.get("labelflechehaut").vw.getLeft())).intValue());
views.get("paneltableentete").vw.setTop(((Number)(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight())).intValue());
views.get("labelflechebas").vw.setWidth(((Number)(views.get("labelflechehaut").vw.getWidth())).intValue());
views.get("labelflechebas").vw.setHeight(((Number)(views.get("labelflechehaut").vw.getHeight())).intValue());
views.get("labelflechebas").vw.setLeft(((Number)(views.get("labelflechehaut").vw.getLeft())).intValue());
// This is measured against panelpartiel's height rather than the screen height, and mirrors
// labelflechehaut at the opposite edge: 520 - 40 = 480.
views.get("labelflechebas").vw.setTop(((Number)(views.get("panelpartiel").vw.getHeight()-(views.get("labelflechebas").vw.getHeight()))).intValue());
views.get("scrollviewpartiel").vw.setWidth(((Number)(views.get("labelflechehaut").vw.getWidth())).intValue());
views.get("scrollviewpartiel").vw.setTop(((Number)(views.get("paneltableentete").vw.getTop()+views.get("paneltableentete").vw.getHeight())).intValue());
// The scroll view fills what the two arrows and the header leave: 520 - 2*40 - 56 = 384. Starting
// at 40 + 56 = 96, it ends at 480, where labelflechebas begins.
views.get("scrollviewpartiel").vw.setHeight(((Number)(views.get("panelpartiel").vw.getHeight()-(views.get("labelflechebas").vw.getHeight()*2.0)-(views.get("paneltableentete").vw.getHeight()))).intValue());
views.get("scrollviewpartiel").vw.setLeft(((Number)(0)).intValue());
views.get("buttonretour").vw.setWidth(((Number)(1*width*0.05)).intValue());
views.get("buttonretour").vw.setHeight(((Number)(views.get("buttonretour").vw.getWidth())).intValue());
views.get("buttonretour").vw.setLeft(((Number)(1*width*0.05)).intValue());
// This centres the square button vertically in panelsetup. Its side is 5% of the width (64 at
// 1280), so (120 - 64) / 2 = 28.
views.get("buttonretour").vw.setTop(((Number)((views.get("panelsetup").vw.getHeight()-(views.get("buttonretour").vw.getHeight()))/2.0)).intValue());
views.get("buttonaide").vw.setWidth(((Number)(views.get("buttonretour").vw.getWidth())).intValue());
views.get("buttonaide").vw.setHeight(((Number)(views.get("buttonretour").vw.getHeight())).intValue());
// The next button sits after the previous one with a gap of 2% of the width: 64 + 64 + 25.6 = 153.
views.get("buttonaide").vw.setLeft(((Number)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+0.02*width)).intValue());
views.get("buttonaide").vw.setTop(((Number)(views.get("buttonretour").vw.getTop())).intValue());
views.get("buttonvalider").vw.setWidth(((Number)(views.get("buttonaide").vw.getWidth())).intValue());
views.get("buttonvalider").vw.setHeight(((Number)(views.get("buttonaide").vw.getHeight())).intValue());
views.get("buttonvalider").vw.setLeft(((Number)(views.get("buttonaide").vw.getLeft()+views.get("buttonaide").vw.getWidth()+0.02*width)).intValue());
views.get("buttonvalider").vw.setTop(((Number)(views.get("buttonaide").vw.getTop())).intValue());
views.get("imageviewalfano").vw.setHeight(((Number)(views.get("panelpartiel").vw.getTop()-(0.04*height))).intValue());
views.get("imageviewalfano").vw.setTop(((Number)(0.02*height)).intValue());
views.get("imageviewalfano").vw.setWidth(((Number)(views.get("imageviewalfano").vw.getHeight()/(double)0.3)).intValue());
views.get("imageviewalfano").vw.setLeft(((Number)(views.get("panelpartiel").vw.getLeft()+views.get("panelpartiel").vw.getWidth()-(views.get("imageviewalfano").vw.getWidth()))).intValue());
views.get("labeltitre").vw.setHeight(((Number)(views.get("imageviewalfano").vw.getHeight())).intValue());
views.get("labeltitre").vw.setLeft(((Number)(views.get("panelpartiel").vw.getLeft())).intValue());
views.get("labeltitre").vw.setTop(((Number)(views.get("imageviewalfano").vw.getTop())).intValue());
// The title runs from the panel's left edge to the image: 923 - 64 = 859.
views.get("labeltitre").vw.setWidth(((Number)(views.get("imageviewalfano").vw.getLeft()-(views.get("labeltitre").vw.getLeft()))).intValue());
// The square fills the width right of the arrow column (1152 - 921 = 231) and is centred
// vertically in the panel: (520 - 231) / 2 = 144.
views.get("paneltrace").vw.setLeft(((Number)(views.get("labelflechehaut").vw.getLeft()+views.get("labelflechehaut").vw.getWidth())).intValue());
views.get("paneltrace").vw.setWidth(((Number)(views.get("panelpartiel").vw.getWidth()-(views.get("paneltrace").vw.getLeft()))).intValue());
views.get("paneltrace").vw.setHeight(((Number)(views.get("paneltrace").vw.getWidth())).intValue());
views.get("paneltrace").vw.setTop(((Number)((views.get("panelpartiel").vw.getHeight()-(views.get("paneltrace").vw.getHeight()))/2.0)).intValue());
// This is centred inside paneltrace: width 231 - 25.6 = 205, left (231 - 205) / 2 = 13, top (231 -
// 160) / 2 = 35.
views.get("labeldelete").vw.setWidth(((Number)(views.get("paneltrace").vw.getWidth()-(0.02*width))).intValue());
views.get("labeldelete").vw.setHeight(((Number)(1*height*0.2)).intValue());
views.get("labeldelete").vw.setLeft(((Number)((views.get("paneltrace").vw.getWidth()-(views.get("labeldelete").vw.getWidth()))/2.0)).intValue());
views.get("labeldelete").vw.setTop(((Number)((views.get("paneltrace").vw.getHeight()-(views.get("labeldelete").vw.getHeight()))/2.0)).intValue());
}
}
