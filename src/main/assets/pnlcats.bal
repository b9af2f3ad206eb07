{"background": "#FFFFFFFF",
 "views": [
  {"name": "cvCat", "type": "CustomView", "customType": "ir.quarorex.Mellalix_CardView", "left": 0, "top": 5, "width": 70, "height": 70},
  {"name": "Label1", "type": "Label", "left": 0, "top": 75, "right": 0, "height": 25, "textSize": 12, "gravity": "CENTER", "textColor": "#FF404040"}
 ]}
