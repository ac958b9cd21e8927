/*
 * Lays out a main menu screen by giving each named view a position and size, computed from the
 * screen width and height in pixels. Fixed fractions set the size of each anchor view, and the
 * other views copy those values. Reads must follow writes: each button's width, height, top and
 * left come from buttons placed earlier in the same call. Every lookup uses a lowercase key, and a
 * missing key gives null, so the following .vw throws a NullPointerException.
 */
package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds one static layout routine and no state, so it can be called again with new dimensions to
 * redo the whole layout.
 */
public class LS_layoutmenuprincipal{

/**
 * Every result is cast to int, which truncates toward zero. The image view is 40% of the width,
 * with height at 0.514 of that width, and is centred horizontally. The NFC label is a square of
 * 15% height, 2% in from the top and right edges. The four buttons are squares of 16% height
 * sharing one top, spaced by gap = (width - 4*side)/5, with each left being gap plus the previous
 * button's right edge. For example, width 1600 and height 1000 give side 160 and gap 192, so the
 * lefts are 192, 544, 896 and 1248. The version label spans the full width with its bottom at 97%
 * height.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
//BA.debugLine="ImageView1.Top = 25%y";
views.get("imageview1").vw.setTop((int)((0.25d * height)));
//BA.debugLine="ImageView1.Width = 40%x";
views.get("imageview1").vw.setWidth((int)((0.4d * width)));
//BA.debugLine="ImageView1.Height = ImageView1.Width * 0.514";
views.get("imageview1").vw.setHeight((int)((views.get("imageview1").vw.getWidth() * 0.514)));
//BA.debugLine="ImageView1.Left = 50%x - ImageView1.Width/2";
views.get("imageview1").vw.setLeft((int)((0.5d * width - views.get("imageview1").vw.getWidth()/(double)2)));
//BA.debugLine="LabelNFC.Height = 15%y";
views.get("labelnfc").vw.setHeight((int)((0.15d * height)));
//BA.debugLine="LabelNFC.Width = LabelNFC.Height";
views.get("labelnfc").vw.setWidth((int)((views.get("labelnfc").vw.getHeight())));
//BA.debugLine="LabelNFC.Left = 98%x - LabelNFC.Width";
views.get("labelnfc").vw.setLeft((int)((0.98d * width - views.get("labelnfc").vw.getWidth())));
//BA.debugLine="LabelNFC.Top = 2%y";
views.get("labelnfc").vw.setTop((int)((0.02d * height)));
//BA.debugLine="ButtonAnalyse.Height = 16%y";
views.get("buttonanalyse").vw.setHeight((int)((0.16d * height)));
//BA.debugLine="ButtonAnalyse.Width = ButtonAnalyse.Height";
views.get("buttonanalyse").vw.setWidth((int)((views.get("buttonanalyse").vw.getHeight())));
//BA.debugLine="ButtonAnalyse.Left = ((100%x - ButtonAnalyse.Width";
views.get("buttonanalyse").vw.setLeft((int)(((1d * width - views.get("buttonanalyse").vw.getWidth()*4)/(double)5)));
//BA.debugLine="ButtonAnalyse.Top = 67%y";
views.get("buttonanalyse").vw.setTop((int)((0.67d * height)));
//BA.debugLine="ButtonCommunicate.Width = ButtonAnalyse.Width";
views.get("buttoncommunicate").vw.setWidth((int)((views.get("buttonanalyse").vw.getWidth())));
//BA.debugLine="ButtonCommunicate.Height = ButtonAnalyse.Height";
views.get("buttoncommunicate").vw.setHeight((int)((views.get("buttonanalyse").vw.getHeight())));
//BA.debugLine="ButtonCommunicate.Left = ButtonAnalyse.Left + But";
views.get("buttoncommunicate").vw.setLeft((int)((views.get("buttonanalyse").vw.getLeft() + views.get("buttonanalyse").vw.getLeft() + views.get("buttonanalyse").vw.getWidth())));
//BA.debugLine="ButtonCommunicate.Top = ButtonAnalyse.Top";
views.get("buttoncommunicate").vw.setTop((int)((views.get("buttonanalyse").vw.getTop())));
//BA.debugLine="ButtonInfo.Width = ButtonAnalyse.Width";
views.get("buttoninfo").vw.setWidth((int)((views.get("buttonanalyse").vw.getWidth())));
//BA.debugLine="ButtonInfo.Height = ButtonAnalyse.Height";
views.get("buttoninfo").vw.setHeight((int)((views.get("buttonanalyse").vw.getHeight())));
//BA.debugLine="ButtonInfo.Left = ButtonAnalyse.Left + ButtonCommu";
views.get("buttoninfo").vw.setLeft((int)((views.get("buttonanalyse").vw.getLeft() + views.get("buttoncommunicate").vw.getLeft() + views.get("buttoncommunicate").vw.getWidth())));
//BA.debugLine="ButtonInfo.Top = ButtonAnalyse.Top";
views.get("buttoninfo").vw.setTop((int)((views.get("buttonanalyse").vw.getTop())));
//BA.debugLine="ButtonSettings.Width = ButtonAnalyse.Width";
views.get("buttonsettings").vw.setWidth((int)((views.get("buttonanalyse").vw.getWidth())));
//BA.debugLine="ButtonSettings.Height = ButtonAnalyse.Height";
views.get("buttonsettings").vw.setHeight((int)((views.get("buttonanalyse").vw.getHeight())));
//BA.debugLine="ButtonSettings.Left = ButtonAnalyse.Left + ButtonI";
views.get("buttonsettings").vw.setLeft((int)((views.get("buttonanalyse").vw.getLeft() + views.get("buttoninfo").vw.getLeft() + views.get("buttoninfo").vw.getWidth())));
//BA.debugLine="ButtonSettings.Top = ButtonAnalyse.Top";
views.get("buttonsettings").vw.setTop((int)((views.get("buttonanalyse").vw.getTop())));
//BA.debugLine="LabelVersion.Width = 100%x";
views.get("labelversion").vw.setWidth((int)((1d * width)));
//BA.debugLine="LabelVersion.Height = 7%y";
views.get("labelversion").vw.setHeight((int)((0.07d * height)));
//BA.debugLine="LabelVersion.Left = 0%x";
views.get("labelversion").vw.setLeft((int)((0.0d * width)));
//BA.debugLine="LabelVersion.Top = 97%y - LabelVersion.Height";
views.get("labelversion").vw.setTop((int)((0.97d * height - views.get("labelversion").vw.getHeight())));
}
}
