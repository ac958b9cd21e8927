package b4a.ALFANO_6.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layoutproduitalfano{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
            float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("buttonretour").vw.setWidth((int)((width*0.05d) / 1));
views.get("buttonretour").vw.setHeight((int)((views.get("buttonretour").vw.getWidth()) / 1));
views.get("buttonretour").vw.setLeft((int)((width*0.05d) / 1));
// The button's bottom edge sits at 98% of the height: on a 1000 by 600 screen, 588 - 50 = 538.
views.get("buttonretour").vw.setTop((int)((height*0.98d-views.get("buttonretour").vw.getHeight()) / 1));


views.get("labelalfano6").vw.setWidth((int)((0.17d * width) / 1));
views.get("labelalfano6").vw.setHeight((int)((views.get("labelalfano6").vw.getWidth()) / 1));
views.get("labelalfano6").vw.setTop((int)((0.15d * height) / 1));
// Splits the width left over by three labels into four equal gaps: (1000 - 3 * 170) / 4 = 122.5,
// truncated to 122.
views.get("labelalfano6").vw.setLeft((int)((width*1d-views.get("labelalfano6").vw.getWidth()*3d)/4d / 1));


views.get("labeltyrecontrolair").vw.setWidth((int)((views.get("labelalfano6").vw.getWidth()) / 1));
views.get("labeltyrecontrolair").vw.setHeight((int)((views.get("labelalfano6").vw.getHeight()) / 1));
views.get("labeltyrecontrolair").vw.setTop((int)((views.get("labelalfano6").vw.getTop()) / 1));
// Starts one gap after the first label ends: 122 + 170 + 122 = 414.
views.get("labeltyrecontrolair").vw.setLeft((int)((views.get("labelalfano6").vw.getLeft() + views.get("labelalfano6").vw.getWidth() + views.get("labelalfano6").vw.getLeft()) / 1));



views.get("labeladsgps").vw.setWidth((int)((views.get("labelalfano6").vw.getWidth()) / 1));
views.get("labeladsgps").vw.setHeight((int)((views.get("labelalfano6").vw.getHeight()) / 1));
views.get("labeladsgps").vw.setTop((int)((views.get("labelalfano6").vw.getTop()) / 1));
// The first label's left doubles as the gap: 122 + 414 + 170 = 706, which leaves 124 on the right
// after truncation.
views.get("labeladsgps").vw.setLeft((int)((views.get("labelalfano6").vw.getLeft() + views.get("labeltyrecontrolair").vw.getLeft() + views.get("labeltyrecontrolair").vw.getWidth()) / 1));


views.get("labelkronos").vw.setWidth((int)((views.get("labelalfano6").vw.getWidth()) / 1));
views.get("labelkronos").vw.setHeight((int)((views.get("labelalfano6").vw.getHeight()) / 1));
// The second row starts at half the height, 300, against 90 for the first row; the rows stay apart
// only while 0.17 * width fits within 0.35 * height.
views.get("labelkronos").vw.setTop((int)((0.5d * height) / 1));
views.get("labelkronos").vw.setLeft((int)((views.get("labelalfano6").vw.getLeft()) / 1));


views.get("labeltyrecontrol2").vw.setWidth((int)((views.get("labelalfano6").vw.getWidth()) / 1));
views.get("labeltyrecontrol2").vw.setHeight((int)((views.get("labelalfano6").vw.getHeight()) / 1));
views.get("labeltyrecontrol2").vw.setTop((int)((views.get("labelkronos").vw.getTop()) / 1));
views.get("labeltyrecontrol2").vw.setLeft((int)((views.get("labelalfano6").vw.getLeft() + views.get("labelkronos").vw.getLeft() + views.get("labelkronos").vw.getWidth()) / 1));


views.get("labeladsmag").vw.setWidth((int)((views.get("labelalfano6").vw.getWidth()) / 1));
views.get("labeladsmag").vw.setHeight((int)((views.get("labelalfano6").vw.getHeight()) / 1));
views.get("labeladsmag").vw.setTop((int)((views.get("labelkronos").vw.getTop()) / 1));
views.get("labeladsmag").vw.setLeft((int)((views.get("labelalfano6").vw.getLeft() + views.get("labeltyrecontrol2").vw.getLeft() + views.get("labeltyrecontrol2").vw.getWidth()) / 1));


}
}
