# Partial-distance table of a map (loaded by tableaumaps). name type parent properties
# The ScrollView2D views and their panels are created by tableaumaps and added to paneltablemanager.
panelsetup Panel root
paneltablemanager Panel root
imageviewalfano ImageView root
labeltitre Label root
panelcircuit Panel paneltablemanager
labelflechehaut Label paneltablemanager
labelflechebas Label paneltablemanager
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
