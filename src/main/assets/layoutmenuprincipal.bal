# Main menu (loaded by main). name type parent properties
imageview1 ImageView root
labelnfc Label root
buttonanalyse Button root text=Analyse textsize=11
buttoncommunicate Button root text=Communicate textsize=7
buttoninfo Button root text=Info textsize=11
buttonsettings Button root text=Settings textsize=11
labelversion Label root textcolor=#FFFFFFFF
