/*
 * Lays out a screen from the parent's width and height, in an order where each view copies sizes
 * already set on earlier ones. A bottom strip holds two buttons. A central panel holds two arrow
 * labels and a square trace panel. A label is centred using the trace panel's size, and a title
 * image and title label sit above the central panel.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutanalyseminmax{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("panelsetup").vw.setWidth((int)(1.0 * width));
views.get("panelsetup").vw.setHeight((int)(0.15 * height));
views.get("panelsetup").vw.setLeft((int)(0.0 * width));
views.get("panelsetup").vw.setTop((int)(1.0 * height - views.get("panelsetup").vw.getHeight()));
views.get("panelminmax").vw.setWidth((int)(0.9 * width));
views.get("panelminmax").vw.setHeight((int)(0.65 * height));
views.get("panelminmax").vw.setLeft((int)(0.05 * width));
views.get("panelminmax").vw.setTop((int)(0.15 * height));
views.get("labelflechehaut").vw.setWidth((int)(views.get("panelminmax").vw.getWidth()*0.7));
views.get("labelflechehaut").vw.setHeight((int)(0.05 * height));
views.get("labelflechehaut").vw.setLeft((int)(0.0 * width));
views.get("labelflechehaut").vw.setTop((int)(0.0 * height));
views.get("labelflechebas").vw.setWidth(views.get("labelflechehaut").vw.getWidth());
views.get("labelflechebas").vw.setHeight(views.get("labelflechehaut").vw.getHeight());
views.get("labelflechebas").vw.setLeft(views.get("labelflechehaut").vw.getLeft());
// On a 1000 by 600 screen the central panel is 900 by 390 and the arrow labels are 630 by 30, so
// this top is 390 - 30 = 360.
views.get("labelflechebas").vw.setTop(views.get("panelminmax").vw.getHeight()- views.get("labelflechebas").vw.getHeight());
views.get("paneltrace").vw.setLeft(views.get("labelflechehaut").vw.getLeft()+ views.get("labelflechehaut").vw.getWidth());
// The trace panel starts where the upper arrow label ends and takes the rest of the panel width:
// 900 - 630 = 270.
views.get("paneltrace").vw.setWidth(views.get("panelminmax").vw.getWidth()-views.get("paneltrace").vw.getLeft());
// Height copies width, so the trace panel is square at 270 by 270. The next line centres it
// vertically: (390 - 270) / 2 = 60.
views.get("paneltrace").vw.setHeight(views.get("paneltrace").vw.getWidth());
views.get("paneltrace").vw.setTop((int)((views.get("panelminmax").vw.getHeight()-views.get("paneltrace").vw.getHeight())/2.0));
views.get("buttonretour").vw.setWidth((int)(0.05 * width));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)(0.05 * width));
// Centres the button in the bottom strip: (90 - 50) / 2 = 20 for a 50 pixel button.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2.0));
views.get("buttonaide").vw.setWidth(views.get("buttonretour").vw.getWidth());
views.get("buttonaide").vw.setHeight(views.get("buttonretour").vw.getHeight());
views.get("buttonaide").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+ views.get("buttonretour").vw.getWidth()+0.02 * width));
views.get("buttonaide").vw.setTop(views.get("buttonretour").vw.getTop());
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelminmax").vw.getTop()-0.04 * height));
views.get("imageviewalfano").vw.setTop((int)(0.02 * height));
// The height set above is 90 - 24 = 66, so the width is 66 / 0.3, truncated to 220. The next line
// then right-aligns the image at x = 730.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3));
views.get("imageviewalfano").vw.setLeft(views.get("panelminmax").vw.getLeft()+ views.get("panelminmax").vw.getWidth()-views.get("imageviewalfano").vw.getWidth());
views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft(views.get("panelminmax").vw.getLeft());
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
views.get("labeltitre").vw.setWidth(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft());
views.get("labelminmax").vw.setWidth((int)(0.2 * width));
views.get("labelminmax").vw.setHeight((int)(0.2 * height));
// This reads only the trace panel's width and height, not its position, so those must already be
// set. The results are (270 - 200) / 2 = 35 across and (270 - 120) / 2 = 75 down.
views.get("labelminmax").vw.setLeft((int)((views.get("paneltrace").vw.getWidth()-views.get("labelminmax").vw.getWidth())/2.0));
views.get("labelminmax").vw.setTop((int)((views.get("paneltrace").vw.getHeight()-views.get("labelminmax").vw.getHeight())/2.0));
}
}
