{"background": "#FFFFFFFF",
 "views": [
  {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "lblTitle", "type": "Label", "left": 90, "top": 8, "right": 90, "height": 40, "text": "انتخاب آدرس", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"},
  {"name": "svAddress", "type": "ScrollView", "left": 0, "top": 56, "right": 0, "bottom": 60},
  {"name": "pnlNoAddress", "type": "Panel", "left": 0, "top": 150, "right": 0, "height": 220, "visible": false, "views": [
    {"name": "imgNoAddress", "type": "ImageView", "left": 130, "top": 0, "width": 100, "height": 100, "color": "#FFF5F5F5"},
    {"name": "lblNoAddress", "type": "Label", "left": 20, "top": 120, "right": 20, "height": 40, "text": "هنوز آدرسی ثبت نکرده‌اید", "textSize": 15, "textColor": "#FF757575", "gravity": "CENTER"}
   ]},
  {"name": "btnAddAddress", "type": "Label", "left": 0, "right": 0, "bottom": 0, "height": 60, "color": "#FFF2211C", "text": "افزودن آدرس جدید", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "dotProgressBar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 400, "width": 80, "height": 30, "visible": false}
 ]}
