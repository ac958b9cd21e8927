/*
 * Designer script that stretches mapfragment1 over the whole layout: left and top at 0, with the
 * full layout width and height.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layoutgooglemapearth{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("mapfragment1").vw.setLeft((int)((0)*width));
views.get("mapfragment1").vw.setTop((int)((0)*height));
views.get("mapfragment1").vw.setWidth((int)((1)*width));
views.get("mapfragment1").vw.setHeight((int)((1)*height));
}
}
