{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblDeliveryTypeTitle", "type": "Label", "left": 20, "top": 20, "right": 20, "height": 36, "text": "نحوه دریافت سفارش", "textSize": 17, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "pnlHozoory", "type": "Panel", "left": 20, "top": 70, "right": 20, "height": 90, "color": "#FFF5F5F5", "views": [
    {"name": "lblHozooryCaption", "type": "Label", "left": 10, "top": 0, "right": 10, "bottom": 0, "text": "تحویل حضوری در مجموعه", "textSize": 15, "textColor": "#FF212121", "gravity": "CENTER"}
   ]},
  {"name": "pnlByPeyk", "type": "Panel", "left": 20, "top": 180, "right": 20, "height": 90, "color": "#FFF5F5F5", "views": [
    {"name": "lblByPeykCaption", "type": "Label", "left": 10, "top": 0, "right": 10, "bottom": 0, "text": "ارسال با پیک", "textSize": 15, "textColor": "#FF212121", "gravity": "CENTER"}
   ]}
 ]}
