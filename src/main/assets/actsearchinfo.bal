{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlSearchBar", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "txtSearch", "type": "EditText", "left": 10, "top": 6, "right": 90, "height": 44, "hint": "جستجوی غذا یا فروشگاه", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL", "singleLine": true}
   ]},
  {"name": "svSearch", "type": "ScrollView", "left": 0, "top": 56, "right": 0, "bottom": 0},
  {"name": "pItem", "type": "Panel", "left": 0, "top": 56, "right": 0, "height": 600, "color": "#FFFFFFFF", "views": [
    {"name": "rvShops", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "left": 0, "top": 10, "right": 0, "height": 230},
    {"name": "lblFooTitle", "type": "Label", "left": 20, "top": 250, "right": 20, "height": 30, "text": "غذاها", "textSize": 15, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "pnlFood", "type": "Panel", "left": 0, "top": 290, "right": 0, "height": 300}
   ]},
  {"name": "pnlNoItem", "type": "Panel", "left": 0, "top": 56, "right": 0, "bottom": 0, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "lblNoItemText", "type": "Label", "left": 20, "top": 120, "right": 20, "height": 40, "text": "نتیجه‌ای یافت نشد", "textSize": 15, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "btnNoOrderClick", "type": "Label", "left": 100, "top": 180, "right": 100, "height": 46, "color": "#FFF2211C", "text": "جستجوی دوباره", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]},
  {"name": "pnlLoading", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#F2FFFFFF", "visible": false, "views": [
    {"name": "dotprogressbar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30}
   ]}
 ]}
