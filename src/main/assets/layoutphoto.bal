# Driver photo (camera) screen, loaded by photopilote; the camera preview goes into panelphoto. name type parent properties
panelsetup Panel root
panelphoto Panel root
imageviewalfano ImageView root
labeltitre Label root
seekbar1 SeekBar panelsetup
buttonretour Button panelsetup text=Back textsize=7
btninversecamera Button panelsetup text="Switch camera" textsize=8.5
btnflash Button panelsetup text=Flash
btntakepicture Button panelsetup text="Take picture" textsize=9
