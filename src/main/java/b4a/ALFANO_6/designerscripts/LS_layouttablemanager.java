/*
 * Sizes and positions a fixed set of named views from the screen width, height and scale, mostly
 * as fractions of the screen or as offsets from views already placed. Later blocks read the
 * getters of earlier ones, so their order matters. The examples below assume width 1280, height
 * 720 and scale 1. A name missing from the map makes get return null, so the .vw access throws a
 * NullPointerException.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layouttablemanager{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)((1)*width));
views.get("panelsetup").vw.setHeight((int)((0.15)*height));
views.get("panelsetup").vw.setLeft((int)((0)*width));
// panelsetup fills the bottom 15% of the screen: its height is 108 and its top is 720-108=612.
views.get("panelsetup").vw.setTop((int)(1*height-views.get("panelsetup").vw.getHeight()));

views.get("paneltablemanager").vw.setWidth((int)((0.9)*width));
views.get("paneltablemanager").vw.setHeight((int)((0.65)*height));
views.get("paneltablemanager").vw.setLeft((int)((0.05)*width));
// With a 5% left margin and 90% width, this panel is centred horizontally: 1152 wide, 468 high, at
// left 64 and top 108.
views.get("paneltablemanager").vw.setTop((int)((0.15)*height));

views.get("paneltableentete").vw.setWidth(views.get("paneltablemanager").vw.getWidth());
// This is the only height here that uses scale, so the header is 70 scaled units tall at any
// screen height.
views.get("paneltableentete").vw.setHeight((int)(70.0*scale));
views.get("paneltableentete").vw.setLeft((int)((0)*width));
views.get("paneltableentete").vw.setTop(0);

views.get("paneltabletheroique").vw.setWidth(views.get("paneltablemanager").vw.getWidth());
views.get("paneltabletheroique").vw.setHeight((int)(views.get("paneltableentete").vw.getHeight()/3.0));
views.get("paneltabletheroique").vw.setLeft((int)((0)*width));
// The height is a third of the header, truncated: 70/3.0 gives 23. The top is 468-23=445.
views.get("paneltabletheroique").vw.setTop(views.get("paneltablemanager").vw.getHeight()-views.get("paneltabletheroique").vw.getHeight());

views.get("labelflechehaut").vw.setWidth(views.get("paneltablemanager").vw.getWidth());
views.get("labelflechehaut").vw.setHeight((int)((0.05)*height));
views.get("labelflechehaut").vw.setLeft((int)((0)*width));
views.get("labelflechehaut").vw.setTop(views.get("paneltableentete").vw.getTop()+views.get("paneltableentete").vw.getHeight());

views.get("labelflechebas").vw.setWidth(views.get("paneltablemanager").vw.getWidth());
views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
// The down label sits just above paneltabletheroique: 468-36-23=409, where 36 is (int)(0.05*720).
views.get("labelflechebas").vw.setTop((int)(views.get("paneltablemanager").vw.getHeight()-views.get("labelflechebas").vw.getHeight()-views.get("paneltabletheroique").vw.getHeight()));

views.get("scrollviewtablemanager").vw.setWidth(views.get("paneltablemanager").vw.getWidth());
views.get("scrollviewtablemanager").vw.setTop(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight());
// The scroll view fills the gap between the two arrow labels, so both must be placed first: top
// 70+36=106, height 409-106=303.
views.get("scrollviewtablemanager").vw.setHeight((int)(views.get("labelflechebas").vw.getTop()-(views.get("labelflechehaut").vw.getTop()+views.get("labelflechehaut").vw.getHeight())));
views.get("scrollviewtablemanager").vw.setLeft(0);

views.get("imageviewalfano").vw.setHeight((int)((views.get("paneltablemanager").vw.getTop())-(0.04)*height));
views.get("imageviewalfano").vw.setTop((int)((0.02)*height));
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight())/(0.3)));
// The image height is the top band less 2% above and below, (int)79.2=79. Its width is 79/0.3,
// truncated to 263, and its right edge lines up with paneltablemanager's: 64+1152-263=953.
views.get("imageviewalfano").vw.setLeft((int)(views.get("paneltablemanager").vw.getLeft()+views.get("paneltablemanager").vw.getWidth()-views.get("imageviewalfano").vw.getWidth()));

views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft(views.get("paneltablemanager").vw.getLeft());
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
views.get("labeltitre").vw.setWidth(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft());

views.get("buttonretour").vw.setWidth((int)((0.05)*width));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)((0.05)*width));
// A square of 5% of the width, centred vertically in a band of panelsetup's height: (108-64)/2=22.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/(2.0)));

views.get("buttonaide").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonaide").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+(0.02)*width));
views.get("buttonaide").vw.setTop(views.get("buttonretour").vw.getTop());
}
}
