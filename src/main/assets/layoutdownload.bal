# Session download screen of the bluetooth activity (nothing in the first commit loads it). name type parent properties
# Types from the names (the bluetooth module is missing); spellings buttondonwload*, progressbardonwload as in the script.
panelsetup Panel root
paneldownload Panel root
imageviewalfano ImageView root
labeltitre Label root
paneltyperace Panel paneldownload
lbltelechargementencours Label paneldownload
progressbardonwload ProgressBar paneldownload
labellap Label paneltyperace
labeldate Label paneltyperace
labeltrack Label paneltyperace
labeldriver Label paneltyperace
labelcategorie Label paneltyperace
labeltesttype Label paneltyperace
buttonretour Button panelsetup text=Back textsize=7
buttondonwload Button panelsetup text=Download
buttondonwloadall Button panelsetup text="Download all"
buttondonwloadallerase Button panelsetup text="Download all and erase"
