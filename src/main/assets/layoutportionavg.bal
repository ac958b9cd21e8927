# Speed per portion (loaded by portionavg). name type parent properties
panelsetup Panel root
panelspeed Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelspeed
labelflechebas Label panelspeed
scrollviewspeed ScrollView panelspeed
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
