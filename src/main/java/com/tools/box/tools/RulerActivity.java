/*
 * Shows a RulerView with the system bars hidden: onCreate inflates the layout, finds the ruler,
 * hides the bars through ImmersionBar and then sets the ruler's unit type.
 */
package com.tools.box.tools;

import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.custom.RulerView;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;

public class RulerActivity extends androidx.appcompat.app.AppCompatActivity {
   RulerView rulerView;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_ruler);
      rulerView = findViewById(ViewIds.rulerView);
      //创建状态栏
      ImmersionBar immersionBar=ImmersionBar.with(this);
      immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
      // The ImmersionBar settings take effect only on init(), so it comes after hideBar.
      immersionBar.init();
      
      rulerView.setUnitType(1);
   }
   
   
}
