{"background": "#FFFFFFFF",
 "views": [
  {"name": "lblTitle", "type": "Label", "left": 20, "top": 0, "right": 20, "height": 40, "text": "دسته‌بندی‌ها", "textSize": 16, "textColor": "#FF212121", "gravity": "RIGHT|CENTER_VERTICAL"},
  {"name": "pnlSlider", "type": "Panel", "left": 0, "top": 40, "right": 0, "height": 200, "color": "#FFF5F5F5"},
  {"name": "rvCats", "type": "CustomView", "customType": "com.sylavio.rv.Amir_RecyclerView", "props": {"SpanCount": 3}, "left": 0, "top": 240, "right": 0, "height": 220}
 ]}
