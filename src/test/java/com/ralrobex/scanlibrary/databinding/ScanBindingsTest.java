/*
 * Inflates four layout bindings directly and checks that each one bound the fields it declares,
 * then drives ExportHintAdapter by hand. The adapter's holder is created and bound through
 * onCreateViewHolder and onBindViewHolder on a bare RecyclerView, with no layout pass, so the test
 * can read its item count and the hint text of its first item.
 */
package com.ralrobex.scanlibrary.databinding;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.scanlibrary.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralrobex.scanlibrary.adapter.ExportHintAdapter;

/** The bindings no screen uses yet inflate through the mapper with every view; the export hint. */
@RunWith(RobolectricTestRunner.class)
public class ScanBindingsTest {
    @Test
    public void unusedBindingsAndTheExportHint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each binding is inflated with no parent. A non-null field shows that the binding found
        // that view in its layout.
        CardScanBinding card = CardScanBinding.inflate(inflater);
        assertNotNull(card.cardScanTitle);
        assertNotNull(card.toGetPic);
        PicStyleBinding style = PicStyleBinding.inflate(inflater);
        assertNotNull(style.style4);
        assertNotNull(style.saveLocation);
        ImgDetailsBinding details = ImgDetailsBinding.inflate(inflater);
        assertNotNull(details.watermarkList);
        assertNotNull(details.detailsIcon2);
        AbstractSourceSelectBinding source = AbstractSourceSelectBinding.inflate(inflater);
        assertNotNull(source.backIcon);
        assertNotNull(source.surfaceContainer);

        ExportHintAdapter adapter = new ExportHintAdapter(activity);
        // The RecyclerView only serves as the parent for inflating the holder; it is never laid
        // out.
        RecyclerView list = new RecyclerView(activity);
        // View type 0; the holder is then bound to position 0.
        ExportHintAdapter.HintViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        // The adapter reports twelve items.
        assertEquals(12, adapter.getItemCount());
        assertEquals("导出到SK卡或删除图片\n下方操作",
                ((TextView) holder.itemView.findViewById(ViewIds.lean_text)).getText().toString());
    }
}
