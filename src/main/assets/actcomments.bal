{"background": "#FFFFFFFF",
 "views": [
  {"name": "pnlCommentsToolbar", "type": "Panel", "left": 0, "top": 0, "right": 0, "height": 56, "color": "#FFFFFFFF", "views": [
    {"name": "btnBack", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblTitle", "type": "Label", "left": 90, "top": 8, "right": 90, "height": 40, "text": "نظرات", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"}
   ]},
  {"name": "rvComments", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "left": 0, "top": 56, "right": 0, "bottom": 0},
  {"name": "pnlReport", "type": "Panel", "left": 20, "top": 56, "right": 20, "height": 150, "color": "#FFFFFFFF", "views": [
    {"name": "lblReportStar5", "type": "Label", "left": 0, "top": 8, "width": 24, "height": 20, "text": "5", "textSize": 12, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "pr5", "type": "ProgressBar", "left": 28, "top": 12, "right": 110, "height": 12},
    {"name": "lblReportStar4", "type": "Label", "left": 0, "top": 34, "width": 24, "height": 20, "text": "4", "textSize": 12, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "pr4", "type": "ProgressBar", "left": 28, "top": 38, "right": 110, "height": 12},
    {"name": "lblReportStar3", "type": "Label", "left": 0, "top": 60, "width": 24, "height": 20, "text": "3", "textSize": 12, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "pr3", "type": "ProgressBar", "left": 28, "top": 64, "right": 110, "height": 12},
    {"name": "lblReportStar2", "type": "Label", "left": 0, "top": 86, "width": 24, "height": 20, "text": "2", "textSize": 12, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "pr2", "type": "ProgressBar", "left": 28, "top": 90, "right": 110, "height": 12},
    {"name": "lblReportStar1", "type": "Label", "left": 0, "top": 112, "width": 24, "height": 20, "text": "1", "textSize": 12, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "pr1", "type": "ProgressBar", "left": 28, "top": 116, "right": 110, "height": 12},
    {"name": "lblCommentBigScore", "type": "Label", "top": 10, "right": 0, "width": 100, "height": 56, "text": "0", "textSize": 36, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "lblCommentBigScoreCount", "type": "Label", "top": 70, "right": 0, "width": 100, "height": 24, "text": "0", "textSize": 13, "textColor": "#FF757575", "gravity": "CENTER"},
    {"name": "lblReportVotesCaption", "type": "Label", "top": 94, "right": 0, "width": 100, "height": 22, "text": "نظر", "textSize": 12, "textColor": "#FF757575", "gravity": "CENTER"}
   ]},
  {"name": "pnlNoComments", "type": "Panel", "left": 0, "top": 216, "right": 0, "bottom": 0, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "lblNoCommentsText", "type": "Label", "left": 20, "top": 40, "right": 20, "height": 40, "text": "هنوز نظری ثبت نشده است", "textSize": 14, "textColor": "#FF757575", "gravity": "CENTER"}
   ]},
  {"name": "btnAddComment", "type": "Panel", "left": 20, "right": 20, "bottom": 15, "height": 50, "color": "#FFF2211C", "views": [
    {"name": "lblAddCommentCaption", "type": "Label", "left": 0, "top": 0, "right": 0, "bottom": 0, "text": "ثبت نظر", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
   ]},
  {"name": "pnlAddNewComment", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#FFFFFFFF", "visible": false, "views": [
    {"name": "btnBackToComments", "type": "Label", "top": 10, "right": 10, "width": 70, "height": 36, "color": "#FFF2211C", "text": "بازگشت", "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "CENTER"},
    {"name": "lblNewCommentHeader", "type": "Label", "left": 90, "top": 8, "right": 90, "height": 40, "text": "ثبت نظر", "textSize": 17, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "btnCloseAddNewComment", "type": "Label", "left": 10, "top": 10, "width": 70, "height": 36, "color": "#FFF5F5F5", "text": "انصراف", "textSize": 13, "textColor": "#FF212121", "gravity": "CENTER"},
    {"name": "lblKeifiatCaption", "type": "Label", "top": 70, "right": 20, "width": 120, "height": 30, "text": "کیفیت غذا", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "pnlKeifiat", "type": "Panel", "left": 20, "top": 70, "width": 125, "height": 30, "tag": "0", "views": [
      {"name": "lblKeifiatStar1", "type": "Label", "eventName": "lblKeifiatStar", "left": 100, "top": 0, "width": 25, "height": 24, "tag": "1", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblKeifiatStar2", "type": "Label", "eventName": "lblKeifiatStar", "left": 75, "top": 0, "width": 25, "height": 24, "tag": "2", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblKeifiatStar3", "type": "Label", "eventName": "lblKeifiatStar", "left": 50, "top": 0, "width": 25, "height": 24, "tag": "3", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblKeifiatStar4", "type": "Label", "eventName": "lblKeifiatStar", "left": 25, "top": 0, "width": 25, "height": 24, "tag": "4", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblKeifiatStar5", "type": "Label", "eventName": "lblKeifiatStar", "left": 0, "top": 0, "width": 25, "height": 24, "tag": "5", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
     ]},
    {"name": "lblBasteBandiCaption", "type": "Label", "top": 110, "right": 20, "width": 120, "height": 30, "text": "بسته‌بندی", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "pnlBasteBandi", "type": "Panel", "left": 20, "top": 110, "width": 125, "height": 30, "tag": "0", "views": [
      {"name": "lblBasteBandiStar1", "type": "Label", "eventName": "lblBasteBandiStar", "left": 100, "top": 0, "width": 25, "height": 24, "tag": "1", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblBasteBandiStar2", "type": "Label", "eventName": "lblBasteBandiStar", "left": 75, "top": 0, "width": 25, "height": 24, "tag": "2", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblBasteBandiStar3", "type": "Label", "eventName": "lblBasteBandiStar", "left": 50, "top": 0, "width": 25, "height": 24, "tag": "3", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblBasteBandiStar4", "type": "Label", "eventName": "lblBasteBandiStar", "left": 25, "top": 0, "width": 25, "height": 24, "tag": "4", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblBasteBandiStar5", "type": "Label", "eventName": "lblBasteBandiStar", "left": 0, "top": 0, "width": 25, "height": 24, "tag": "5", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
     ]},
    {"name": "lblAllEmtiazCaption", "type": "Label", "top": 150, "right": 20, "width": 120, "height": 30, "text": "امتیاز کلی", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
    {"name": "pnlAllEmtiaz", "type": "Panel", "left": 20, "top": 150, "width": 125, "height": 30, "tag": "0", "views": [
      {"name": "lblAllEmtiazStar1", "type": "Label", "eventName": "lblAllEmtiazStar", "left": 100, "top": 0, "width": 25, "height": 24, "tag": "1", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblAllEmtiazStar2", "type": "Label", "eventName": "lblAllEmtiazStar", "left": 75, "top": 0, "width": 25, "height": 24, "tag": "2", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblAllEmtiazStar3", "type": "Label", "eventName": "lblAllEmtiazStar", "left": 50, "top": 0, "width": 25, "height": 24, "tag": "3", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblAllEmtiazStar4", "type": "Label", "eventName": "lblAllEmtiazStar", "left": 25, "top": 0, "width": 25, "height": 24, "tag": "4", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"},
      {"name": "lblAllEmtiazStar5", "type": "Label", "eventName": "lblAllEmtiazStar", "left": 0, "top": 0, "width": 25, "height": 24, "tag": "5", "text": "\ue83a", "textSize": 20, "textColor": "#FFDDDDDD", "gravity": "CENTER", "typeface": "b4x_materialicons.ttf"}
     ]},
    {"name": "txtComment", "type": "EditText", "left": 20, "top": 200, "right": 20, "height": 120, "hint": "نظر خود را بنویسید", "textSize": 14, "textColor": "#FF212121", "gravity": "RIGHT|TOP"},
    {"name": "lblCommentCount", "type": "Label", "left": 20, "top": 322, "width": 80, "height": 22, "text": "0/170", "textSize": 12, "textColor": "#FF757575", "gravity": "LEFT|CENTER_VERTICAL"},
    {"name": "btnSendNewComment", "type": "Label", "left": 20, "top": 360, "right": 20, "height": 50, "color": "#FFF2211C", "text": "ارسال", "textSize": 15, "textColor": "#FFFFFFFF", "gravity": "CENTER"}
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
  {"name": "pnlLoading", "type": "Panel", "left": 0, "top": 0, "right": 0, "bottom": 0, "color": "#F2FFFFFF", "visible": false, "views": [
    {"name": "imgLogo", "type": "ImageView", "left": 130, "top": 170, "width": 100, "height": 100, "color": "#FFF5F5F5"},
    {"name": "dotprogressbar", "type": "CustomView", "customType": "ir.LearnNet.DotProgressBar.DotProgressBarWrapper", "left": 140, "top": 290, "width": 80, "height": 30}
   ]}
 ]}
