# Track database by country (loaded by trackalfano). name type parent properties
# The country list (scrollviewpays) and the track rows (scrollviewtrack) are filled by the code.
panelsetup Panel root
panelchoixtrack Panel root
labelflechehautpays Label root
labelflechebaspays Label root
scrollviewpays ScrollView root
imageviewalfano ImageView root
labeltitre Label root
panelcircuit Panel panelchoixtrack
labelflechehaut Label panelchoixtrack
labelflechebas Label panelchoixtrack
scrollviewtrack ScrollView panelchoixtrack
buttonretour Button panelsetup text=Back textsize=7
buttonaide Button panelsetup text=Help textsize=7.5
buttonearth Button panelsetup text=Earth textsize=5.5
