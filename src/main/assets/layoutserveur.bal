# Sessions to upload to the server (loaded by serveur; recuperationserveur loads it too). name type parent properties
# The ScrollView2D views and their panels are created by the module and added to panelarchivegeneral.
# buttonpartager starts hidden: serveur shows it when sessions are chosen.
panelsetup Panel root
panelarchivegeneral Panel root
imageviewalfano ImageView root
labeltitre Label root
labelflechehaut Label panelarchivegeneral
labelflechebas Label panelarchivegeneral
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
buttonpartager Button panelsetup text=Upload textsize=3.5 visible=false
