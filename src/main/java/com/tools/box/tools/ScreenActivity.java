package com.tools.box.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;

import h.f.a.h_2;

public class ScreenActivity extends androidx.appcompat.app.c {
   private LinearLayout colorView;
   private int colorIndex=0;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_screen);
      colorView = findViewById(ViewIds.linear1);
      //创建状态栏
         h_2 immersionBar=h_2.p0(this);
         immersionBar.F(h.f.a.b.FLAG_HIDE_BAR);
		 immersionBar.q(true);
         immersionBar.G();
      
      colorView.setOnClickListener((_view)->{
         if (colorIndex == 3) {
            finish();
         }
         if (colorIndex == 2) {
            colorView.setBackgroundColor(Color.WHITE);
            colorIndex++;
         }
         if (colorIndex == 1) {
            colorView.setBackgroundColor(-16776962);
            colorIndex++;
         }
         if (colorIndex == 0) {
            colorView.setBackgroundColor(-16711935);
            colorIndex++;
         }
      });

   }

}
