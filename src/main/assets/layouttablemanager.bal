# Partials of the session (loaded by analysepartielsdelasession). name type parent properties
panelsetup Panel root
paneltablemanager Panel root
imageviewalfano ImageView root
labeltitre Label root
paneltableentete Panel paneltablemanager
paneltabletheroique Panel paneltablemanager
labelflechehaut Label paneltablemanager
labelflechebas Label paneltablemanager
scrollviewtablemanager ScrollView paneltablemanager
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
