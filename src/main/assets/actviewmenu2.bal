{"background": "#FFFFFFFF",
 "views": [
  {"name": "rvMenu", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "left": 0, "top": 60, "right": 0, "bottom": 0},
  {"name": "pnlToolbarBack", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 200, "color": "#FFFFFFFF", "views": [
    {"name": "imgLogo", "type": "ImageView", "top": 64, "right": 20, "width": 70, "height": 70},
    {"name": "lblRestTitle", "type": "Label", "left": 100, "top": 64, "right": 100, "height": 28, "textSize": 16, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblState", "type": "Label", "left": 20, "top": 64, "width": 70, "height": 24, "color": "#FFF5F5F5", "text": "باز", "textSize": 12, "textColor": "#FF2E7D32", "gravity": "CENTER"},
    {"name": "lblPeyk", "type": "Label", "left": 20, "top": 94, "right": 100, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblWork", "type": "Label", "left": 20, "top": 114, "right": 100, "height": 20, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "btnComment", "type": "Panel", "left": 20, "top": 142, "width": 230, "height": 26, "views": [
      {"name": "pnlScore", "type": "Panel", "left": 0, "top": 2, "width": 100, "height": 22, "views": [
        {"name": "lblScoreStar1", "type": "Label", "left": 80, "top": 0, "width": 20, "height": 20, "tag": "1", "text": "\ue83a", "textSize": 16, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
        {"name": "lblScoreStar2", "type": "Label", "left": 60, "top": 0, "width": 20, "height": 20, "tag": "2", "text": "\ue83a", "textSize": 16, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
        {"name": "lblScoreStar3", "type": "Label", "left": 40, "top": 0, "width": 20, "height": 20, "tag": "3", "text": "\ue83a", "textSize": 16, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
        {"name": "lblScoreStar4", "type": "Label", "left": 20, "top": 0, "width": 20, "height": 20, "tag": "4", "text": "\ue83a", "textSize": 16, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
        {"name": "lblScoreStar5", "type": "Label", "left": 0, "top": 0, "width": 20, "height": 20, "tag": "5", "text": "\ue83a", "textSize": 16, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
       ]},
      {"name": "lblScore", "type": "Label", "left": 104, "top": 2, "width": 36, "height": 22, "color": "#FF00C853", "text": "0.0", "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
      {"name": "lblComments", "type": "Label", "left": 144, "top": 2, "width": 86, "height": 22, "text": "0 نظر", "textSize": 12, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"}
     ]},
    {"name": "lblMinOrder", "type": "Label", "top": 142, "right": 20, "width": 90, "height": 26, "textSize": 12, "textColor": "#FF757575", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "btnShowComments", "type": "Label", "left": 20, "top": 172, "width": 90, "height": 24, "text": "نظرات", "textSize": 12, "textColor": "#FFF2211C", "gravity": "LEFT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlTabs", "type": "Panel", "left": 0, "top": 200, "right": 0, "height": 95, "color": "#FFFFFFFF", "views": [
    {"name": "rvCats", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "props": {"Orientation": "Horizontal", "RTL": true}, "left": 0, "top": 0, "right": 0, "height": 50},
    {"name": "rvSubCat", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "props": {"Orientation": "Horizontal", "RTL": true}, "left": 0, "top": 50, "right": 0, "height": 45}
   ]},
  {"name": "pnlToolbar", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "btnShowSearchDialog", "type": "Label", "left": 10, "top": 10, "width": 70, "height": 36, "color": "#FFF5F5F5", "text": "جستجو", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"}
   ]},
  {"name": "pnlSearch", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "txtSearch", "type": "EditText", "left": 80, "top": 6, "right": 10, "height": 44, "hint": "جستجو در منو", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL", "singleLine": true},
    {"name": "btnClearSearch", "type": "Label", "left": 10, "top": 10, "width": 60, "height": 36, "color": "#FFF5F5F5", "text": "بستن", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"}
   ]},
  {"name": "pnlNext", "type": "Panel", "left": 0, "right": 0, "bottom": 0, "height": 56, "color": "#FFF2211C", "visible": false, "views": [
    {"name": "lblNextCaption", "type": "Label", "top": 0, "right": 20, "width": 170, "height": 56, "text": "مشاهده سبد خرید", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "lblSabadPrice", "type": "Label", "left": 20, "top": 0, "width": 140, "height": 56, "text": "0", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "LEFT|CENTER_VERTICAL"}
   ]},
  {"name": "pnlNoNet", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "imgNoNet", "type": "ImageView", "left": 90, "top": 60, "right": 90, "height": 180, "color": "#FFF5F5F5"},
    {"name": "imgNoNetIcon", "type": "ImageView", "left": 150, "top": 240, "width": 60, "height": 60, "color": "#FFBDBDBD"},
    {"name": "lblNoNet", "type": "Label", "left": 20, "top": 300, "right": 20, "height": 32, "text": "عدم اتصال به اینترنت", "textSize": 16, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "lblNoNetDes", "type": "Label", "left": 20, "top": 332, "right": 20, "height": 44, "text": "اتصال اینترنت خود را بررسی کنید", "textSize": 13, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "btnRefresh", "type": "Panel", "left": 110, "top": 420, "width": 140, "height": 46, "color": "#FFF2211C", "views": [
      {"name": "lblRefreshCaption", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "تلاش مجدد", "textSize": 14, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
     ]}
   ]},
  {"name": "pnlLoading", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#F2FFFFFF", "visible": true, "views": [
    {"name": "dotprogressbar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30}
   ]}
 ]}
