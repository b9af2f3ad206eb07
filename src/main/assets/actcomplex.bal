{"background": "#FFFFFFFF",
 "views": [
  {"name": "rvShops", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "left": 0, "top": 0, "right": 0, "bottom": 0},
  {"name": "pnlToolbarBack", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblTitle", "type": "Label", "left": 150, "top": 8, "right": 90, "height": 40, "text": "فروشگاه‌ها", "textSize": 16, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "btnShowSearch", "type": "Label", "left": 80, "top": 10, "width": 60, "height": 36, "color": "#FFF5F5F5", "text": "جستجو", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "btnFilter", "type": "Panel", "left": 10, "top": 10, "width": 60, "height": 36, "color": "#FFF5F5F5", "views": [
      {"name": "lblFilterCaption", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "فیلتر", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"}
     ]}
   ]},
  {"name": "pnlSearch", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "txtSearch", "type": "EditText", "left": 80, "top": 6, "right": 10, "height": 44, "hint": "جستجو در X", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL", "singleLine": true},
    {"name": "btnSearch", "type": "Label", "left": 10, "top": 10, "width": 60, "height": 36, "color": "#FFF5F5F5", "text": "بستن", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"}
   ]}
 ]}
