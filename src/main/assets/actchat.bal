{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 10, "right": 20, "height": 40, "text": "پیام‌های پشتیبانی", "textSize": 17, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblTag", "type": "Label", "left": 20, "top": 60, "right": 20, "height": 40, "textSize": 15, "textColor": "#FF424242", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblNew", "type": "Label", "left": 20, "top": 110, "right": 20, "height": 40, "textSize": 14, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"}
 ]}
