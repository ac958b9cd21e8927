# Firmware update screen (loaded by downloadupdateadsgps, downloadupdateproiiievo and bluetooth for the ALFANO 6 update). name type parent properties
# One row per part sent: its label, its progress bar, its check box (ticked when the part is done).
paneldownload Panel root
imageviewalfano ImageView root
labeltitre Label root
labelinfo Label root
labeltrack Label paneldownload text=Tracks
progressbartrack ProgressBar paneldownload
checkboxtrack CheckBox paneldownload
labellogo Label paneldownload text=Logos
progressbarlogo ProgressBar paneldownload
checkboxlogo CheckBox paneldownload
labellangue Label paneldownload text=Languages
progressbarlangue ProgressBar paneldownload
checkboxlangue CheckBox paneldownload
labelalfano6 Label paneldownload text="ALFANO 6 firmware"
progressbaralfano6 ProgressBar paneldownload
checkboxalfano6 CheckBox paneldownload
labelbox12 Label paneldownload text=BOX12
progressbarbox12 ProgressBar paneldownload
checkboxbox12 CheckBox paneldownload
