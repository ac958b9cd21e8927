# Satellite map of a track of the database (loaded by googlemapearth). name type parent properties
mapfragment1 anywheresoftware.b4a.objects.MapFragmentWrapper root
