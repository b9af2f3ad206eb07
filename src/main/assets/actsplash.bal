{"background": "#FFFFFFFF",
 "views": [
  {"name": "imgUpdate", "type": "ImageView", "left": 80, "top": 120, "right": 80, "height": 200, "visible": false},
  {"name": "imgNoNetIcon", "type": "ImageView", "left": 150, "top": 340, "width": 60, "height": 60, "color": "#FFBDBDBD", "visible": false},
  {"name": "btnRefresh", "type": "Label", "left": 110, "top": 420, "width": 140, "height": 46, "color": "#FFF2211C", "visible": false, "text": "تلاش مجدد", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
 ]}
