{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlShopPhoto", "type": "Panel", "top": 15, "right": 15, "width": 90, "height": 90, "color": "#FFF5F5F5", "views": [
    {"name": "imgShopPhoto", "type": "ImageView", "left": 0, "top": 0, "right": 0, "bottom": 0},
    {"name": "lblShopClosed", "type": "Label", "left": 0, "right": 0, "bottom": 0, "height": 24, "color": "#CC000000", "visible": false, "text": "تعطیل", "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]},
  {"name": "lblShopName", "type": "Label", "left": 80, "top": 15, "right": 115, "height": 25, "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblShopTakhfif", "type": "Label", "left": 15, "top": 95, "width": 50, "height": 24, "color": "#FFF2211C", "visible": false, "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "lblShopPeyk", "type": "Label", "left": 15, "top": 60, "right": 115, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblShopAddress", "type": "Label", "left": 15, "top": 80, "right": 115, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblShopVotes", "type": "Label", "left": 15, "top": 40, "width": 60, "height": 20, "visible": false, "textSize": 11, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"},
  {"name": "lblShopStarIcon", "type": "Label", "left": 15, "top": 15, "width": 20, "height": 22, "text": "★", "textSize": 14, "textColor": "#FFFF8A2C", "gravity": "CENTER"},
  {"name": "lblShopStar", "type": "Label", "left": 35, "top": 15, "width": 40, "height": 22, "textSize": 13, "textColor": "#FF212121", "gravity": "LEFT|CENTER_VERTICAL"},
  {"name": "lblShopStarHint", "type": "Label", "left": 15, "top": 40, "width": 60, "height": 20, "visible": false, "text": "جدید", "textSize": 11, "textColor": "#FF2E7D32", "gravity": "LEFT|CENTER_VERTICAL"},
  {"name": "lblShopState", "type": "Label", "left": 80, "top": 40, "right": 115, "height": 20, "textSize": 12, "textColor": "#FF2E7D32", "gravity": "RIGHT|CENTER_VERTICAL"}
 ]}
