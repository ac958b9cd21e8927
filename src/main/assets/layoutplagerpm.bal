# RPM ranges (loaded by plagerpm). name type parent properties
# buttonpleineechelle: the code reads its Tag before ever setting it (affichage_des_barres, click) and expects
# B4A's designer default "" (normal scale); the stand-in loader does not read a tag key yet.
panelsetup Panel root
panelrpm Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelrpm
labelflechebas Label panelrpm
scrollviewrpm ScrollView panelrpm
scrollviewtrace ScrollView panelrpm
label1 Label panelrpm
label2 Label panelrpm
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
buttonreglageplagerpm Button panelsetup text="RPM range" textsize=5.5
buttondipplagerpm Button panelsetup text=Line textsize=9
buttoncolorplagerpm Button panelsetup text=Colour textsize=4.5
buttonpleineechelle Button panelsetup text="Full scale" textsize=6.5 tag=""
