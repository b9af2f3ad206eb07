{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlSearchProUI", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 300, "views": [
    {"name": "cvSearchImage", "type": "CustomView", "customType": "ir.quarorex.Mellalix_CardView", "top": 10, "right": 10, "width": 100, "height": 100},
    {"name": "lblSearchProName", "type": "Label", "left": 10, "top": 10, "right": 120, "height": 25, "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblSearchProDes", "type": "Label", "left": 10, "top": 45, "right": 120, "height": 40, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|TOP"},
    {"name": "lblSearchProDelivery", "type": "Label", "left": 10, "top": 120, "right": 10, "height": 22, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblSearchProShop", "type": "Label", "left": 10, "top": 142, "right": 10, "height": 22, "textSize": 12, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlSearchProFooter", "type": "Panel", "left": 0, "top": 164, "right": 0, "height": 50, "color": "#FFF5F5F5", "views": [
    {"name": "lblSearchProOldPrice", "type": "Label", "left": 65, "top": 2, "width": 110, "height": 18, "textSize": 11, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblSearchProPrice", "type": "Label", "left": 65, "top": 20, "width": 100, "height": 26, "textSize": 15, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "lblSearchProCurrency", "type": "Label", "left": 65, "top": 20, "width": 150, "height": 26, "text": "تومان", "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "pnlSearchProOff", "type": "Panel", "left": 10, "top": 12, "width": 45, "height": 26, "color": "#FFF2211C", "visible": false, "views": [
      {"name": "lblSearchProOff", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
     ]}
   ]}
 ]}
