{"background": "#FFFFFFFF",
 "views": [
  {"name": "cvRestImage", "type": "CustomView", "customType": "ir.quarorex.Mellalix_CardView", "left": 0, "top": 0, "right": 0, "height": 130},
  {"name": "lblBestName", "type": "Label", "left": 5, "top": 135, "right": 5, "height": 25, "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblBestDelivery", "type": "Label", "left": 5, "top": 160, "right": 5, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblBestAddress", "type": "Label", "left": 5, "top": 180, "right": 5, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblBestState", "type": "Label", "left": 5, "top": 200, "right": 5, "height": 20, "textSize": 12, "textColor": "#FF2E7D32", "gravity": "RIGHT|CENTER_VERTICAL"}
 ]}
