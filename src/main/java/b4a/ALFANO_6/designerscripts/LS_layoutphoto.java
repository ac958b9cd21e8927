/*
 * Lays out a bottom band (panelsetup), a centred 3:2 photo box, a row of controls, and an image
 * with a title above the photo. Later views take their sizes from views set earlier. seekbar1 is
 * placed again further down, in line with the control row, and those later values are the ones it
 * keeps.
 */
package b4a.ALFANO_6.designerscripts;

public class LS_layoutphoto {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("seekbar1").vw.setHeight((int)(60.0d*scale));
views.get("seekbar1").vw.setWidth((int)(0.98d*width));
views.get("seekbar1").vw.setLeft((int)(0.01d*width));
views.get("seekbar1").vw.setTop((int)(0.99d*height-views.get("seekbar1").vw.getHeight()));
views.get("panelsetup").vw.setWidth((int)(1.0d*width));
views.get("panelsetup").vw.setHeight((int)(0.15d*height));
views.get("panelsetup").vw.setLeft((int)(0.0d*width));
views.get("panelsetup").vw.setTop((int)(1.0d*height-views.get("panelsetup").vw.getHeight()));
views.get("panelphoto").vw.setHeight((int)(0.65d*height));
views.get("panelphoto").vw.setWidth((int)(views.get("panelphoto").vw.getHeight()*1.5d));
// Width is 1.5 times height. Width 1000 and height 600 give a 585 by 390 box, with left at 500 -
// 292.5, truncated to 207, which centres it.
views.get("panelphoto").vw.setLeft((int)(0.5d*width-views.get("panelphoto").vw.getWidth()/2.0d));
views.get("panelphoto").vw.setTop((int)(0.15d*height));
views.get("buttonretour").vw.setWidth((int)(0.05d*width));
views.get("buttonretour").vw.setHeight(views.get("buttonretour").vw.getWidth());
views.get("buttonretour").vw.setLeft((int)(0.05d*width));
// Top centres the button in a span of panelsetup's height: (90 - 50) / 2 = 20.
views.get("buttonretour").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("buttonretour").vw.getHeight())/2.0d));
views.get("btninversecamera").vw.setWidth((int)(0.1d*width));
views.get("btninversecamera").vw.setHeight((int)(0.05d*width));
// Controls run left to right with gaps of 2% of width: buttonretour at 50, btninversecamera at
// 120, btnflash at 240, btntakepicture at 360.
views.get("btninversecamera").vw.setLeft((int)(views.get("buttonretour").vw.getLeft()+views.get("buttonretour").vw.getWidth()+0.02d*width));
views.get("btninversecamera").vw.setTop((int)((views.get("panelsetup").vw.getHeight()-views.get("btninversecamera").vw.getHeight())/2.0d));
views.get("btnflash").vw.setWidth(views.get("btninversecamera").vw.getWidth());
views.get("btnflash").vw.setHeight(views.get("btninversecamera").vw.getHeight());
views.get("btnflash").vw.setLeft((int)(views.get("btninversecamera").vw.getLeft()+views.get("btninversecamera").vw.getWidth()+0.02d*width));
views.get("btnflash").vw.setTop(views.get("btninversecamera").vw.getTop());
views.get("btntakepicture").vw.setWidth(views.get("btninversecamera").vw.getWidth());
views.get("btntakepicture").vw.setHeight(views.get("btninversecamera").vw.getHeight());
views.get("btntakepicture").vw.setLeft((int)(views.get("btnflash").vw.getLeft()+views.get("btnflash").vw.getWidth()+0.02d*width));
views.get("btntakepicture").vw.setTop(views.get("btninversecamera").vw.getTop());
views.get("seekbar1").vw.setHeight(views.get("btninversecamera").vw.getHeight());
views.get("seekbar1").vw.setLeft((int)(views.get("btntakepicture").vw.getLeft()+views.get("btntakepicture").vw.getWidth()+0.02d*width));
views.get("seekbar1").vw.setTop(views.get("btninversecamera").vw.getTop());
// seekbar1 fills the rest of the row up to 95% of width: left 480, width 950 - 480 = 470.
views.get("seekbar1").vw.setWidth((int)(0.95d*width-views.get("seekbar1").vw.getLeft()));
views.get("imageviewalfano").vw.setHeight((int)(views.get("panelphoto").vw.getTop()-0.04d*height));
views.get("imageviewalfano").vw.setTop((int)(0.02d*height));
// The image is about 3.33 times as wide as it is tall: height 90 - 24 = 66 gives width 220, and
// left 950 - 220 = 730.
views.get("imageviewalfano").vw.setWidth((int)(views.get("imageviewalfano").vw.getHeight()/0.3d));
views.get("imageviewalfano").vw.setLeft((int)(0.95d*width-views.get("imageviewalfano").vw.getWidth()));
views.get("labeltitre").vw.setHeight(views.get("imageviewalfano").vw.getHeight());
views.get("labeltitre").vw.setLeft((int)(0.05d*width));
views.get("labeltitre").vw.setTop(views.get("imageviewalfano").vw.getTop());
// labeltitre spans from 5% of width to the image's left edge, 730 - 50 = 680 wide.
views.get("labeltitre").vw.setWidth((int)(views.get("imageviewalfano").vw.getLeft()-views.get("labeltitre").vw.getLeft()));
}
}
