{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblRowAlias", "type": "Label", "top": 10, "right": 15, "width": 200, "height": 25, "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "lblRowDate", "type": "Label", "left": 15, "top": 10, "width": 120, "height": 25, "textSize": 12, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"},
  {"name": "pnlRowKeifiat", "type": "Panel", "top": 40, "right": 15, "width": 90, "height": 22, "views": [
    {"name": "lblRowKeifiatStar1", "type": "Label", "left": 72, "top": 0, "width": 18, "height": 18, "tag": "1", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowKeifiatStar2", "type": "Label", "left": 54, "top": 0, "width": 18, "height": 18, "tag": "2", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowKeifiatStar3", "type": "Label", "left": 36, "top": 0, "width": 18, "height": 18, "tag": "3", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowKeifiatStar4", "type": "Label", "left": 18, "top": 0, "width": 18, "height": 18, "tag": "4", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowKeifiatStar5", "type": "Label", "left": 0, "top": 0, "width": 18, "height": 18, "tag": "5", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
   ]},
  {"name": "pnlRowBasteBandi", "type": "Panel", "left": 135, "top": 40, "width": 90, "height": 22, "views": [
    {"name": "lblRowBasteBandiStar1", "type": "Label", "left": 72, "top": 0, "width": 18, "height": 18, "tag": "1", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowBasteBandiStar2", "type": "Label", "left": 54, "top": 0, "width": 18, "height": 18, "tag": "2", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowBasteBandiStar3", "type": "Label", "left": 36, "top": 0, "width": 18, "height": 18, "tag": "3", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowBasteBandiStar4", "type": "Label", "left": 18, "top": 0, "width": 18, "height": 18, "tag": "4", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowBasteBandiStar5", "type": "Label", "left": 0, "top": 0, "width": 18, "height": 18, "tag": "5", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
   ]},
  {"name": "pnlRowAllEmtiaz", "type": "Panel", "left": 15, "top": 40, "width": 90, "height": 22, "views": [
    {"name": "lblRowAllEmtiazStar1", "type": "Label", "left": 72, "top": 0, "width": 18, "height": 18, "tag": "1", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowAllEmtiazStar2", "type": "Label", "left": 54, "top": 0, "width": 18, "height": 18, "tag": "2", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowAllEmtiazStar3", "type": "Label", "left": 36, "top": 0, "width": 18, "height": 18, "tag": "3", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowAllEmtiazStar4", "type": "Label", "left": 18, "top": 0, "width": 18, "height": 18, "tag": "4", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowAllEmtiazStar5", "type": "Label", "left": 0, "top": 0, "width": 18, "height": 18, "tag": "5", "text": "\ue83a", "textSize": 14, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
   ]},
  {"name": "lblRowComment", "type": "Label", "left": 15, "top": 85, "right": 15, "height": 40, "textSize": 13, "textColor": "#FF212121", "gravity": "RIGHT|TOP"},
  {"name": "pnlRowItems", "type": "Panel", "left": 15, "top": 130, "right": 15, "height": 30},
  {"name": "pnlRowAnswer", "type": "Panel", "left": 15, "top": 170, "right": 15, "height": 55, "color": "#FFF5F5F5", "views": [
    {"name": "lblRowAnswer", "type": "Label", "left": 10, "top": 28, "right": 10, "height": 20, "textSize": 13, "textColor": "#FF212121", "gravity": "RIGHT|TOP"},
    {"name": "lblRowAnswerTick", "type": "Label", "top": 4, "right": 10, "width": 22, "height": 22, "text": "\ue86c", "textSize": 16, "textColor": "#FF2E7D32", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
    {"name": "lblRowAnswerTitle", "type": "Label", "top": 4, "right": 36, "width": 150, "height": 22, "text": "پاسخ", "textSize": 12, "textColor": "#FF2E7D32", "gravity": "RIGHT|CENTER_VERTICAL"}
   ]},
  {"name": "lblRowKeifiatCaption", "type": "Label", "top": 62, "right": 15, "width": 90, "height": 18, "text": "کیفیت", "textSize": 11, "textColor": "#FF757575", "gravity": "CENTER"},
  {"name": "lblRowBasteBandiCaption", "type": "Label", "left": 135, "top": 62, "width": 90, "height": 18, "text": "بسته‌بندی", "textSize": 11, "textColor": "#FF757575", "gravity": "CENTER"},
  {"name": "lblRowAllEmtiazCaption", "type": "Label", "left": 15, "top": 62, "width": 90, "height": 18, "text": "کلی", "textSize": 11, "textColor": "#FF757575", "gravity": "CENTER"}
 ]}
