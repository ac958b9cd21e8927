# Product flyers (loaded by produit). name type parent properties
buttonretour Button root text=Back textsize=7
labelalfano6 Label root text="ALFANO 6" textcolor=#FFFFFFFF
labeltyrecontrolair Label root text="TYRECONTROL AIR" textcolor=#FFFFFFFF
labeladsgps Label root text="ADS GPS" textcolor=#FFFFFFFF
labelkronos Label root text=KRONOS textcolor=#FFFFFFFF
labeltyrecontrol2 Label root text="TYRECONTROL 2" textcolor=#FFFFFFFF
labeladsmag Label root text="ADS MAG" textcolor=#FFFFFFFF
