{"background": "#FFFFFFFF",
 "views": [
  {"name": "imgCity", "type": "ImageView", "left": 0, "top": 0, "right": 0, "height": 200, "color": "#FFF5F5F5"},
  {"name": "pnlEnterCode", "type": "Panel", "left": 0, "top": 130, "right": 0, "height": 600, "color": "#FFFFFFFF", "views": [
    {"name": "lblTitle", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 40, "text": "انتخاب شهر", "textSize": 17, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lstCity", "type": "ScrollView", "left": 0, "top": 60, "right": 0, "height": 300}
   ]}
 ]}
