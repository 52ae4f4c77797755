package com.tools.box.tools;

import android.os.Bundle;

import com.tools.box.custom.RulerView;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

import h.f.a.h_2;

public class RulerActivity extends androidx.appcompat.app.c {
   RulerView rulerView;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_ruler);
      rulerView = findViewById(ViewIds.rulerView);
      //创建状态栏
      h_2 immersionBar=h_2.p0(this);
      immersionBar.F(h.f.a.b.FLAG_HIDE_BAR);
      immersionBar.G();
      
      rulerView.setUnitType(1);
   }
   
   
}
