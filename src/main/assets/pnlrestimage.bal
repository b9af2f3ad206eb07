{"background": "#FFF5F5F5",
 "views": [
  {"name": "imgRestImage", "type": "ImageView", "left": 0, "top": 0, "right": 0, "bottom": 0},
  {"name": "lblRestImageClosed", "type": "Label", "left": 0, "right": 0, "bottom": 0, "height": 26, "color": "#CC000000", "visible": false, "text": "تعطیل", "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "lblRestImageTakhfif", "type": "Label", "left": 8, "top": 8, "width": 50, "height": 24, "color": "#FFF2211C", "visible": false, "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "pnlRestImageStar", "type": "Panel", "top": 8, "right": 8, "width": 50, "height": 24, "color": "#FFFFFFFF", "views": [
    {"name": "lblRestImageStar", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "textSize": 12, "textColor": "#FF212121", "gravity": "CENTER"}
   ]}
 ]}
