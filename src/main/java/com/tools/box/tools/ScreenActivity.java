/*
 * Steps a full-screen view through a fixed sequence of background colours, one per tap, and closes
 * the activity after the last one; colorIndex counts the taps.
 */
package com.tools.box.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;

public class ScreenActivity extends androidx.appcompat.app.AppCompatActivity {
   private LinearLayout colorView;
   private int colorIndex=0;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_screen);
      colorView = findViewById(ViewIds.linear1);
      //创建状态栏
         ImmersionBar immersionBar=ImmersionBar.with(this);
         immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
		 immersionBar.fullScreen(true);
         immersionBar.init();
      
      colorView.setOnClickListener((_view)->{
         // The checks run from 3 down to 0 so each tap advances one step: from 0 the tap sets a
         // colour and makes it 1, but the test for 1 has already passed; in ascending order one
         // tap would run every branch and reach finish().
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
