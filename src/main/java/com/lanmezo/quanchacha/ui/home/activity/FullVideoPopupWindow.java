/*
 * Shows a popup list of FabricBean.Aggs entries. Tapping an entry hands its key to the registered
 * OnclickItem, and the text_diss view closes the popup. The list passed to the constructor is
 * bound once in initView, and no later method replaces it.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.FabricBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.home.adapter.FabricTopAdapter;

import java.util.List;

public class FullVideoPopupWindow extends PopupWindow {

    private List<FabricBean.Aggs> videoDetails ;

    private Activity context;
    private View view;
    private RecyclerView recyclerView;
    private TextView text_diss;
    private LinearLayoutManager centerLayoutManager;
    public OnclickItem onclickItem;
    private FabricTopAdapter searchMapPopuAdapter;
    private ConstraintLayout clVideo;
    /**
     * Width and height come from the caller; content is inflated and set before initView looks up
     * its child views.
     */
    public FullVideoPopupWindow(Activity context, List<FabricBean.Aggs> videoDetails,int width, int height) {
        super(context);
        this.context= context;
        this.videoDetails=videoDetails;
        view= LayoutInflater.from(context).inflate(R.layout.layout_popu,null);
        setContentView(view);
        setBackgroundDrawable(null);
        setWidth(width);
        setHeight(height);
        // Touches outside the popup are delivered to it as well as touches inside.
        setOutsideTouchable(true);
        setTouchable(true);
        initView();
    }

    private void initView() {
        text_diss=view.findViewById(R.id.text_diss);
        recyclerView=view.findViewById(R.id.rcycler_popu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        searchMapPopuAdapter=new FabricTopAdapter(context, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                FabricBean.Aggs choseData = searchMapPopuAdapter.getChoseData(pos);
                // Taps made before setOnclickItem is called are ignored.
                if (onclickItem!=null){
                    onclickItem.onItem(choseData.getKey());
                }
            }
        });
        text_diss.setOnClickListener(v->dismiss());
        // Data is bound before the adapter is attached, so the first layout already shows every
        // entry.
        searchMapPopuAdapter.setData(videoDetails);
        recyclerView.setAdapter(searchMapPopuAdapter);
        searchMapPopuAdapter.notifyDataSetChanged();
    }



    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    /**
     * Callback that receives the key of the tapped entry.
     */
    public interface  OnclickItem{
        void onItem(String  key);
    }

}
