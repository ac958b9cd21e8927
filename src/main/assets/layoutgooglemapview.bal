# Google map of the laps (loaded by googlemapview). name type parent properties
# buttonplay, buttonligne, checkboxcentrage and buttonretour start hidden: googlemapview shows them
# once the map is ready (MapFragment1_Ready). buttonplay shows play.png until Play is pressed.
mapfragment1 anywheresoftware.b4a.objects.MapFragmentWrapper root
buttonplay Button root text=Play textsize=3.5 image=play.png visible=false
buttonligne Button root text=Line textsize=4.5 visible=false
checkboxcentrage CheckBox root text="Auto centring" textsize=7.5 visible=false
seekbar1 SeekBar root
buttonretour Button root text=Back textsize=3.5 visible=false
pnlparametre Panel root
panelentetedatareference Panel pnlparametre
scrollviewdata ScrollView pnlparametre
