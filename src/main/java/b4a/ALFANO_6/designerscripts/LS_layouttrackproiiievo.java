/*
 * Lays out one screen by setting each view's width, height, left and top from the screen's pixel
 * width and height, with a 15% bottom strip of square buttons, two equal side-by-side panels that
 * each hold a scroll view between two thin labels, a header row, and two stacked buttons in the
 * gap between the panels. Many views are placed by reading back sizes already written to earlier
 * views, so the statement order matters. The database panel must be sized before the other panel
 * and the labels copy it, and the return button must be set before the buttons chained after it.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layouttrackproiiievo
{
	/**
	 * Every lookup expects its key in the map, because LinkedHashMap.get returns null for a
	 * missing name and the following .vw access then throws; scale is used only for the small gaps
	 * beside the middle buttons.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
	{
		LayoutBuilder.setScaleRate(0.3);
// The bottom strip spans the full width and sits flush with the bottom edge; at 1280x800 it is 120
// px tall with top 800-120=680.
views.get("panelsetup").vw.setWidth((int)((1d * width)));
views.get("panelsetup").vw.setHeight((int)((0.15d * height)));
views.get("panelsetup").vw.setLeft((int)((0d * width)));
views.get("panelsetup").vw.setTop((int)((1d * height)-views.get("panelsetup").vw.getHeight()));
// The right edge is pinned at 97% of the width, so left is computed after width; at 1280 wide the
// width is (int)563.2=563 and left is (int)(1241.6-563)=678.
views.get("paneldatabase").vw.setWidth((int)((0.44d * width)));
views.get("paneldatabase").vw.setHeight((int)((0.65d * height)));
views.get("paneldatabase").vw.setLeft((int)((0.97d * width)-views.get("paneldatabase").vw.getWidth()));
views.get("paneldatabase").vw.setTop((int)((0.15d * height)));
// Mirrors the database panel at a 3% left margin, leaving the band from 47% to 53% of the width
// free between the panels.
views.get("panelalfano6").vw.setWidth((int)((views.get("paneldatabase").vw.getWidth())));
views.get("panelalfano6").vw.setHeight((int)((views.get("paneldatabase").vw.getHeight())));
views.get("panelalfano6").vw.setLeft((int)((0.03d * width)));
views.get("panelalfano6").vw.setTop((int)((views.get("paneldatabase").vw.getTop())));
views.get("labelflechehaut").vw.setHeight((int)((0.05d * height)));
views.get("labelflechehaut").vw.setLeft((int)((0d)));
views.get("labelflechehaut").vw.setTop((int)((0d * height)));
// Left is 0, so the width equals the panel width.
views.get("labelflechehaut").vw.setWidth((int)((views.get("paneldatabase").vw.getWidth())-views.get("labelflechehaut").vw.getLeft()));
views.get("labelflechebas").vw.setWidth((int)((views.get("labelflechehaut").vw.getWidth())));
views.get("labelflechebas").vw.setHeight((int)((views.get("labelflechehaut").vw.getHeight())));
views.get("labelflechebas").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft())));
// Bottom-aligns this label within a box of the panel's height.
views.get("labelflechebas").vw.setTop((int)((views.get("paneldatabase").vw.getHeight())-views.get("labelflechebas").vw.getHeight()));
views.get("scrollviewtrackdatabase").vw.setWidth((int)((views.get("labelflechehaut").vw.getWidth())));
// The scroll view fills what the two arrow labels leave; at height 800 that is 520-2*40=440 px,
// starting at top 0+40=40.
views.get("scrollviewtrackdatabase").vw.setHeight((int)((views.get("paneldatabase").vw.getHeight())-views.get("labelflechehaut").vw.getHeight()*2d));
views.get("scrollviewtrackdatabase").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft())));
views.get("scrollviewtrackdatabase").vw.setTop((int)((views.get("labelflechehaut").vw.getTop())+views.get("labelflechehaut").vw.getHeight()));
views.get("scrollviewtrackalfano6").vw.setWidth((int)((views.get("scrollviewtrackdatabase").vw.getWidth())));
views.get("scrollviewtrackalfano6").vw.setHeight((int)((views.get("scrollviewtrackdatabase").vw.getHeight())));
views.get("scrollviewtrackalfano6").vw.setLeft((int)((views.get("scrollviewtrackdatabase").vw.getLeft())));
views.get("scrollviewtrackalfano6").vw.setTop((int)((views.get("scrollviewtrackdatabase").vw.getTop())));
// The label pairs take exactly the rectangles of the two arrow labels.
views.get("label1").vw.setHeight((int)((views.get("labelflechehaut").vw.getHeight())));
views.get("label1").vw.setLeft((int)((views.get("labelflechehaut").vw.getLeft())));
views.get("label1").vw.setTop((int)((views.get("labelflechehaut").vw.getTop())));
views.get("label1").vw.setWidth((int)((views.get("labelflechehaut").vw.getWidth())));
views.get("label2").vw.setHeight((int)((views.get("labelflechebas").vw.getHeight())));
views.get("label2").vw.setLeft((int)((views.get("labelflechebas").vw.getLeft())));
views.get("label2").vw.setTop((int)((views.get("labelflechebas").vw.getTop())));
views.get("label2").vw.setWidth((int)((views.get("labelflechebas").vw.getWidth())));
// The image fills the header above the panels minus 2% margins top and bottom; at height 800 that
// is 120-32=88 px.
views.get("imageviewalfano").vw.setHeight((int)((views.get("paneldatabase").vw.getTop())-(0.04d * height)));
views.get("imageviewalfano").vw.setTop((int)((0.02d * height)));
// Width is height divided by 0.3, so 88 px tall gives (int)293.3=293 wide, then right-aligned at
// 97% of the width.
views.get("imageviewalfano").vw.setWidth((int)((views.get("imageviewalfano").vw.getHeight())/0.3));
views.get("imageviewalfano").vw.setLeft((int)((0.97d * width)-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight((int)((views.get("imageviewalfano").vw.getHeight())));
views.get("labeltitre").vw.setLeft((int)((views.get("panelalfano6").vw.getLeft())));
views.get("labeltitre").vw.setTop((int)((views.get("imageviewalfano").vw.getTop())));
// The title stretches from the left panel's left edge to the image's left edge.
views.get("labeltitre").vw.setWidth((int)((views.get("imageviewalfano").vw.getLeft())-views.get("labeltitre").vw.getLeft()));
views.get("buttonretour").vw.setWidth((int)((0.05d * width)));
views.get("buttonretour").vw.setHeight((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonretour").vw.setLeft((int)((0.05d * width)));
// Square buttons 5% of the width wide, centred within the strip's height: at 1280x800 they are 64
// px, top (120-64)/2=28.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2d));
views.get("buttonaide").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonaide").vw.setHeight((int)((views.get("buttonretour").vw.getHeight())));
// Each button starts 2% of the width after the previous one ends; at width 1280 this gives left
// 64+64+25.6, truncated to 153.
views.get("buttonaide").vw.setLeft((int)((views.get("buttonretour").vw.getLeft())+views.get("buttonretour").vw.getWidth()+(0.02d * width)));
views.get("buttonaide").vw.setTop((int)((views.get("buttonretour").vw.getTop())));
views.get("buttonbt").vw.setWidth((int)((views.get("buttonretour").vw.getWidth())));
views.get("buttonbt").vw.setHeight((int)((views.get("buttonretour").vw.getHeight())));
views.get("buttonbt").vw.setLeft((int)((views.get("buttonaide").vw.getLeft())+views.get("buttonaide").vw.getWidth()+(0.02d * width)));
views.get("buttonbt").vw.setTop((int)((views.get("buttonretour").vw.getTop())));
views.get("buttonearth").vw.setHeight((int)((views.get("buttonaide").vw.getHeight())));
views.get("buttonearth").vw.setWidth((int)((views.get("buttonaide").vw.getWidth())));
views.get("buttonearth").vw.setLeft((int)((views.get("buttonbt").vw.getLeft())+views.get("buttonbt").vw.getWidth()+(0.02d * width)));
views.get("buttonearth").vw.setTop((int)((views.get("buttonaide").vw.getTop())));
views.get("buttonsupprimer").vw.setHeight((int)((views.get("buttonearth").vw.getHeight())));
views.get("buttonsupprimer").vw.setWidth((int)((views.get("buttonearth").vw.getWidth())));
views.get("buttonsupprimer").vw.setLeft((int)((views.get("buttonearth").vw.getLeft())+views.get("buttonearth").vw.getWidth()+(0.02d * width)));
views.get("buttonsupprimer").vw.setTop((int)((views.get("buttonearth").vw.getTop())));
views.get("buttonpartager").vw.setHeight((int)((views.get("buttonearth").vw.getHeight())));
views.get("buttonpartager").vw.setWidth((int)((views.get("buttonearth").vw.getWidth())));
views.get("buttonpartager").vw.setLeft((int)((views.get("buttonsupprimer").vw.getLeft())+views.get("buttonsupprimer").vw.getWidth()+(0.02d * width)));
views.get("buttonpartager").vw.setTop((int)((views.get("buttonearth").vw.getTop())));
// Starts one scale unit right of the left panel and ends one scale unit before 53% of the width.
views.get("buttonapptoalfano").vw.setLeft((int)((views.get("panelalfano6").vw.getLeft())+views.get("panelalfano6").vw.getWidth()+1d*scale));
views.get("buttonapptoalfano").vw.setTop((int)((0.3d * height)));
views.get("buttonapptoalfano").vw.setHeight((int)((0.12d * height)));
views.get("buttonapptoalfano").vw.setWidth((int)((0.53d * width)-views.get("buttonapptoalfano").vw.getLeft()-1*scale));
views.get("buttonalfanotoapp").vw.setHeight((int)((views.get("buttonapptoalfano").vw.getHeight())));
views.get("buttonalfanotoapp").vw.setWidth((int)((views.get("buttonapptoalfano").vw.getWidth())));
views.get("buttonalfanotoapp").vw.setLeft((int)((views.get("buttonapptoalfano").vw.getLeft())));
// The second button matches the first in size and left, moved down from 30% to 60% of the height.
views.get("buttonalfanotoapp").vw.setTop((int)((0.6d * height)));
}
}
