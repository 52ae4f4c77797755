/*
 * Shows instructions in a text view and, on each tap, clears the text and paints the window's
 * decor view with a colour picked at random from colors. The binding is created in onCreate, and
 * getBinding may only be called after that.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.base.BaseActivity;
import com.tools.box.binding.ActivityScreenTestBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.List;

public final class ScreenTestActivity extends BaseActivity {
   private ActivityScreenTestBinding binding;
   /**
    * The ARGB values are stored as Long because they exceed Integer.MAX_VALUE; the later (int)
    * cast keeps the low 32 bits, which hold the packed colour.
    */
   private final List<Long> colors = CollectionsKt.listOf(new Long[]{
      4278190080L,
      4294967295L,
      4294901760L,
      4278255360L
   });

   public final ActivityScreenTestBinding getBinding() {
      Intrinsics.checkNotNull(this.binding);
      return this.binding;
   }

   public final List<Long> getColors() {
      return this.colors;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      binding = ActivityScreenTestBinding.inflate(getLayoutInflater());
      setContentView(getBinding().getRoot());

      getBinding().textView.setText("屏幕会显示不同颜色,请检查屏幕是否有黑点和亮点,点击屏幕开始测试");
      getBinding().textView.setOnClickListener(v -> onScreenClick(this, v));
   }

   private static final void onScreenClick(ScreenTestActivity activity, View view) {
      activity.getBinding().textView.setText("");
      // IntRange(0, 3) includes both ends, so colorIndex is one of 0 to 3 and always under the
      // list size of 4; the same colour can come up twice in a row.
      int colorIndex = RangesKt.random(new IntRange(0, 3), Random.Default);
      if (colorIndex < activity.colors.size()) {
         activity.getWindow().getDecorView().setBackgroundColor((int) activity.colors.get(colorIndex).longValue());
      }
   }
}
