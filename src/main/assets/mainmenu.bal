{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 8, "right": 20, "height": 40, "text": "صفحه اصلی", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"},
  {"name": "pnlContent", "type": "Panel", "left": 0, "top": 50, "right": 0, "height": 630},
  {"name": "btnSearch", "type": "Label", "left": 10, "top": 686, "width": 105, "height": 44, "color": "#FFF2211C", "text": "جستجو", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "btnAddress", "type": "Label", "left": 125, "top": 686, "width": 110, "height": 44, "color": "#FFF2211C", "text": "آدرس‌ها", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "btnCity", "type": "Label", "left": 245, "top": 686, "width": 105, "height": 44, "color": "#FFF2211C", "text": "شهر", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
  {"name": "dotProgressBar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30},
  {"name": "btnRefresh", "type": "Label", "left": 110, "top": 340, "width": 140, "height": 46, "color": "#FFF2211C", "visible": false, "text": "تلاش مجدد", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
 ]}
