/*
 * Stacks three full-width views to fill the area: a strip at the top, a matching strip at the
 * bottom, and scrollviewselect in the space between them.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layoutmultiinput {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("labelflechehautdetail").vw.setTop((int)(0));
views.get("labelflechehautdetail").vw.setHeight((int)(0.07d*height));
views.get("labelflechehautdetail").vw.setLeft((int)(0*width));
views.get("labelflechehautdetail").vw.setWidth((int)(width*1.0d));
views.get("labelflechebasdetail").vw.setTop((int)(height*1.0d-views.get("labelflechehautdetail").vw.getHeight()));
views.get("labelflechebasdetail").vw.setHeight(views.get("labelflechehautdetail").vw.getHeight());
views.get("labelflechebasdetail").vw.setLeft(views.get("labelflechehautdetail").vw.getLeft());
views.get("labelflechebasdetail").vw.setWidth(views.get("labelflechehautdetail").vw.getWidth());
views.get("scrollviewselect").vw.setTop((int)(views.get("labelflechehautdetail").vw.getTop()+views.get("labelflechehautdetail").vw.getHeight()));
// Height is the total minus both strips, so the three views tile the height with no gap. For
// height 1000 the strips are 70 high and scrollviewselect runs from 70 to 930, where
// labelflechebasdetail starts.
views.get("scrollviewselect").vw.setHeight((int)(height*1.0d-views.get("labelflechebasdetail").vw.getHeight()*2.0d));
views.get("scrollviewselect").vw.setLeft(views.get("labelflechehautdetail").vw.getLeft());
views.get("scrollviewselect").vw.setWidth(views.get("labelflechehautdetail").vw.getWidth());
}
}
