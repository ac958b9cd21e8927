# Driver photo (camera) screen of the photopilote activity (nothing in the first commit loads it). name type parent properties
# Types from the names (the photopilote module is missing).
panelsetup Panel root
panelphoto Panel root
imageviewalfano ImageView root
labeltitre Label root
seekbar1 SeekBar panelsetup
buttonretour Button panelsetup text=Back
btninversecamera Button panelsetup text="Switch camera"
btnflash Button panelsetup text=Flash
btntakepicture Button panelsetup text="Take picture"
