/*
 * Lists tool names as buttons in a two-column grid and narrows the list as the user types.
 * onCreate fills items with one map per name, hands it to SearchAdapter and wires the text field
 * to the adapter's Filter. Filtering builds a result list and swaps it into filteredItems, while
 * allItems keeps the full list. Tapping a button passes its name to each ToolLauncher.tryLaunch
 * method.
 */
package com.tools.box.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;
import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.launcher.ToolLauncher;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends AppCompatActivity {

   /**
    * Package-private because SearchActivity_ViewBinding assigns these fields during
    * ButterKnife.bind; they are null until then.
    */
   ViewGroup root;

   Toolbar toolbar;

   RecyclerView rv;

   EditText edittext1;

   FrameLayout search_ad_layout;

   private HashMap<String, Object> _item = new HashMap<>();

   //总的数据
   private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_search);
      // Must follow setContentView, since binding searches the content view for the ids.
      ButterKnife.bind(this);
      //创建状态栏
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.fitsSystemWindows(true);
      immersionBar.statusBarColor(ColorRes.appbarColor);
      immersionBar.navigationBarColor(ColorRes.backgroundColor);
      immersionBar.autoDarkModeEnable(true);
      immersionBar.init();

      toolbar.setTitle(getString(StringRes.搜索));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      toolbar.setNavigationOnClickListener((_v) -> this.onBackPressed());

      // Caches up to 9999 off-screen item views instead of recycling them, so the nine buttons are
      // not rebound while scrolling.
      rv.setItemViewCacheSize(9999);
      String[] data = "指南针,水平仪,简易画板,振动器,系统界面调节工具,二维码生成,图片水印,图片取色,图片压缩".split(",");
      for (String s : data) {
         // A fresh map per name is required: reusing one map would add the same object nine times,
         // and every entry would show the last name.
         _item = new HashMap<>();
         _item.put("name", s);
         items.add(_item);
      }

      // Animates the layout change from the first adapter fill on the next layout pass.
      TransitionManager.beginDelayedTransition(root, new AutoTransition());
      rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      final SearchAdapter adapter = new SearchAdapter(this, items);
      rv.setAdapter(adapter);
      rv.getAdapter().notifyDataSetChanged();

      edittext1.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            TransitionManager.beginDelayedTransition(SearchActivity.this.root, new AutoTransition());
            // Each keystroke calls getFilter, which returns a new Filter; Android's Filter
            // computes results in performFiltering off the main thread and applies them in
            // publishResults on it.
            adapter.getFilter().filter(charSequence.toString());
         }

         @Override
         public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable editable) {
         }
      });
   }

   public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> implements Filterable {
      Context context;
      ArrayList<HashMap<String, Object>> allItems;
      ArrayList<HashMap<String, Object>> filteredItems;

      public SearchAdapter(final Context context, final ArrayList<HashMap<String, Object>> items) {
         this.context = context;
         // Both fields start as the same list object; filtering only reassigns filteredItems and
         // never changes allItems, so the full list survives any query.
         this.allItems = this.filteredItems = items;
      }

      @Override
      public int getItemCount() {
         return filteredItems.size();
      }

      @Override
      public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
         final View view = View.inflate(context, LayoutIds.item_button, null);
         return new ItemViewHolder(view);
      }

      @Override
      public void onBindViewHolder(final ItemViewHolder holder, final int position) {
         holder.button.setText((CharSequence) filteredItems.get(position).get("name"));
         holder.button.setOnClickListener((_v) -> {
            // position is fixed at bind time but filteredItems is read at click time; the same
            // name string goes to all nine tryLaunch calls in order.
            ToolLauncher.tryLaunchCompass(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchLevel(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchDraw(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchVibrator(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchSystemUiTuner(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchQrCode(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchPictureWater(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchPictureColor(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            ToolLauncher.tryLaunchPictureCompress(SearchActivity.this, String.valueOf(filteredItems.get(position).get("name")));
         });
      }

      @Override
      public Filter getFilter() {
         return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
               final String query = charSequence.toString();
               FilterResults results = new FilterResults();
               // An empty query restores the original list object rather than a copy.
               if (query.isEmpty()) {
                  results.values = allItems;
               } else {
                  final ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                  for (int i = 0; i < allItems.size(); i++) {
                     // The match is a substring test on the lower-cased name, with the query used
                     // as typed; for example the query 图片 matches 图片水印, 图片取色 and 图片压缩, giving
                     // three buttons.
                     if (String.valueOf(allItems.get(i).get("name")).toLowerCase().contains(query)) {
                        filteredList.add(allItems.get(i));
                     }
                  }
                  results.values = filteredList;
               }
               return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
               // The unchecked cast holds because performFiltering only stores an ArrayList of
               // maps in values; notifyDataSetChanged then rebinds every row.
               filteredItems = (ArrayList<HashMap<String, Object>>) filterResults.values;
               notifyDataSetChanged();
            }
         };
      }


      class ItemViewHolder extends RecyclerView.ViewHolder {
         MaterialButton button;

         public ItemViewHolder(final View itemView) {
            super(itemView);
            // The button is looked up once per holder and reused on each bind.
            button = itemView.findViewById(ViewIds.button1);
         }
      }
   }
}
