/*
 * Lists tool names passed in the launching Intent as buttons in a two-column staggered grid, and
 * hands a tapped name to ToolLauncher. onCreate splits the comma-separated "功能" extra into one map
 * per name, stored under the key "name", and gives that list to ToolsAdapter. The adapter draws
 * from filteredItems, which starts as the same list and is replaced by its Filter's results. Its
 * click handler reads the name at the bound position from whichever list is current at that
 * moment.
 */
package com.tools.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.launcher.ToolLauncher;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolsActivity extends AppCompatActivity {
    Toolbar toolbar;
    ViewGroup rootView;
    RecyclerView recyclerView;

    /**
     * Scratch reference reused while building items. Each name gets a fresh map so that the
     * entries do not all point to one shared map.
     */
    private HashMap<String,Object> currentItem=new HashMap<>();
    /**
     * Backing list shared with the adapter, which keeps this same instance as its unfiltered
     * source.
     */
    private final ArrayList<HashMap<String,Object>> items=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_tools);
        ButterKnife.bind(this);

        rootView=findViewById(ViewIds.root);
        toolbar=findViewById(ViewIds.toolbar);
        recyclerView=findViewById(ViewIds.rv);

        ImmersionBar instance = ImmersionBar.with(this);
        instance.fitsSystemWindows(true);
        instance.statusBarColor(ColorRes.appbarColor);
        instance.navigationBarColor(ColorRes.backgroundColor);
        instance.autoDarkModeEnable(true);
        instance.init();

        // The title and the comma-separated tool names come from Intent extras keyed by these
        // strings. split is called on the names directly, so the "功能" extra has to be present.
        String intentTitle = getIntent().getStringExtra("标题");
        String intentList = getIntent().getStringExtra("功能");
        toolbar.setTitle(intentTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Makes the toolbar's up arrow behave like the back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // A cache this large keeps a bound view for practically every position, instead of
        // rebinding views while scrolling.
        recyclerView.setItemViewCacheSize(9999);
        // For example, "A,B" yields two items. An empty string yields one item with an empty name,
        // because split returns a single empty element.
        for (String name : intentList.split(",")) {
            currentItem=new HashMap<>();
            currentItem.put("name", name);
            items.add(currentItem);
        }
        // Animates the layout change caused by the grid being filled on the next frame.
        TransitionManager.beginDelayedTransition(rootView, new AutoTransition());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ToolsAdapter adapter = new ToolsAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adapter over the tool-name maps: items is the full list and filteredItems is the list
     * currently shown.
     */
    public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolsViewHolder> implements Filterable {
        Context context;
        ArrayList<HashMap<String,Object>> items;
        ArrayList<HashMap<String,Object>> filteredItems;

        public ToolsAdapter(Context context, ArrayList<HashMap<String,Object>> items) {
            this.context = context;
            this.items = items;
            // Both references start as the same list, so an adapter that has never been filtered
            // shows every item.
            this.filteredItems = items;
            LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected Filter.FilterResults performFiltering(CharSequence charString) {
                    ArrayList<HashMap<String,Object>> filteredList = new ArrayList<>();
                    ArrayList<HashMap<String,Object>> result;
                    if (charString.toString().isEmpty()) {
                        result = items;
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            String currentList = String.valueOf(items.get(i).get("name")).toLowerCase();
                            if (currentList.contains(charString.toString().toLowerCase())) {
                                filteredList.add(items.get(i));
                            }
                        }
                        result = filteredList;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                    // Runs on the UI thread. Swapping the list and notifying the adapter redraws
                    // the grid with only the matches.
                    filteredItems = (ArrayList) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onBindViewHolder(ToolsViewHolder holder, final int position) {
            holder.button.setText((CharSequence) filteredItems.get(position).get("name"));
            // The name is looked up again at click time from filteredItems at the bound position.
            // It is then passed to each of the nine ToolLauncher calls in turn.
            holder.button.setOnClickListener(v -> {
                ToolLauncher.tryLaunchCompass(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchLevel(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchDraw(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchVibrator(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchSystemUiTuner(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchQrCode(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchPictureWater(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchPictureColor(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
                ToolLauncher.tryLaunchPictureCompress(ToolsActivity.this, String.valueOf(filteredItems.get(position).get("name")));
            });
        }

        @Override
        public ToolsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the inflater does not apply the layout params from the
            // item's XML root.
            View view = View.inflate(context, LayoutIds.item_button, null);
            ToolsViewHolder holder = new ToolsViewHolder(view);
            return holder;
        }

        class ToolsViewHolder extends RecyclerView.ViewHolder {
            MaterialButton button;

            public ToolsViewHolder(View itemView) {
                super(itemView);
                button = (MaterialButton) itemView.findViewById(ViewIds.button1);
            }
        }
    }
}
