package com.fentalor.stock.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.share.ShareBoardListener;
import app.share.ShareItem;
import com.fentalor.stock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tap on a share-panel item reaches the panel's listener with that item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutHandlerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAnItemSharesIt() {
        LayoutHandler handler = new LayoutHandler() {
        };
        ShareItem item = new ShareItem("wechat", "WeChat", R.mipmap.ic_launcher);
        List<ShareItem> shared = new ArrayList<>();
        handler.setListener(new ShareBoardListener() {
            @Override
            public void onShare(ShareItem shareItem) {
                shared.add(shareItem);
            }

            @Override
            public void onCancel() {
            }
        });
        handler.addAll(handler.getDataList(), Collections.singletonList(item));

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) handler.getAdapter();
        RecyclerView.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();

        assertEquals(1, shared.size());
        assertSame(item, shared.get(0));
    }
}
